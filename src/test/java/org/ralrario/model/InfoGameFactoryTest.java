/*
 * Tests createGame, which turns one PGN game string into InfoGame's tag fields and its list of
 * plies. It also checks that games shorter than forty plies are rejected.
 */
package org.ralrario.model;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralrario.controller.PgnText.*;

import org.junit.jupiter.api.Test;

class InfoGameFactoryTest {

    @Test
    void createGameReadsTagsAndMoves() {
        InfoGame game = InfoGameFactory.createGame(game("Winner", "1-0",
                "1. d4 d5 2. Nc3 Nc6 3. Bf4 Bf5 4. Qd2 e6 5. O-O-O Nf6 6. f3 Be7 7. e4 O-O 8. Nge2 Nb4 9. exd5 Nbxd5" + KNIGHTS));
        assertEquals("Winner", game.playerWhite);
        assertEquals("Other", game.playerBlack);
        assertEquals("1-0", game.result);
        assertEquals("C20", game.codeECO);
        // 18 numbered plies plus 40 knight plies make 58. Move numbers and the result token are
        // not kept.
        assertEquals(58, game.lstMoves.size());
        assertEquals("d4", game.lstMoves.get(0));
        assertEquals("O-O-O", game.lstMoves.get(8));
        assertEquals("O-O", game.lstMoves.get(13));
        assertEquals("Nbxd5", game.lstMoves.get(17));
    }

    @Test
    void createGameDropsGamesUnder40Moves() {
        assertNotNull(InfoGameFactory.createGame(game("Winner", "1-0", KNIGHTS)));
        // KNIGHTS alone is exactly 40 plies and is kept, while SHORT has 39 and yields null.
        assertNull(InfoGameFactory.createGame(SHORT));
    }
}
