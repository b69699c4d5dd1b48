/*
 * Tests InfoGame's text forms: a one-line header, and printMoves numbering each ply from 1 with a
 * line break after every six.
 */
package org.ralrario.model;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralrario.controller.PgnText.*;

import org.junit.jupiter.api.Test;

class InfoGameTest {

    @Test
    void showsItsHeaderAndNumberedMoves() {
        InfoGame game = InfoGameFactory.createGame(WHITE_WINS);
        assertEquals("Winner - Other [ECO: C20] [1-0]", game.toString());
        assertTrue(game.printMoves().startsWith("1. e4 2. e5 3. Nc3 4. Nc6 5. Nb1 6. Nb8 \n7. Nc3 "));
    }
}
