/*
 * Tests Book against PGN text written to a temporary file. init keeps games by side and by a
 * character budget, next answers the opponent's last move at a given ply, and reset and debugGame
 * are checked on the same fixture. Most tests use the book helper, which loads the four PgnText
 * games with a budget of 100 for the chosen side.
 */
package org.ralrario.controller;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralrario.controller.PgnText.*;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BookTest {

    @TempDir
    Path dir;

    String file(String text) throws Exception {
        // Every call writes to the same name in the per-test directory, so a second call replaces
        // the first text.
        return Files.writeString(dir.resolve("games.pgn"), text).toString();
    }

    /** White's book holds WHITE_WINS then DRAW; black's, BLACK_WINS then DRAW. */
    Book book(boolean playWithWhite) throws Exception {
        Book book = new Book();
        // SHORT has 39 plies, so neither side keeps it.
        book.init(file(WHITE_WINS + BLACK_WINS + DRAW + SHORT), 100, playWithWhite);
        return book;
    }

    static List<String> results(Book book) {
        return book.getGames().stream().map(game -> game.result).collect(Collectors.toList());
    }

    @Test
    void initKeepsLongGamesTheSideDidNotLose() throws Exception {
        assertEquals(List.of("1-0", "1/2-1/2"), results(book(true)));
        assertEquals(List.of("0-1", "1/2-1/2"), results(book(false)));
    }

    @Test
    void initReadsAbout750CharactersAGame() throws Exception {
        Book book = new Book();
        // With a budget of 1, the expected count is 750 divided by one game's length with integer
        // division. Only whole games that fit in about 750 characters are loaded from the eight
        // copies.
        book.init(file(WHITE_WINS.repeat(8)), 1, true);
        assertEquals(750 / WHITE_WINS.length(), book.getGames().size());
    }

    @Test
    void initFailsOnAMissingFile() {
        assertThrows(FileNotFoundException.class,
                () -> new Book().init(dir.resolve("none.pgn").toString(), 1, true));
    }

    @Test
    void initLoadsTheDefaultBookForEachSide() throws Exception {
        Book white = new Book();
        // The two-argument init reads a default book: three games for white and two for black.
        white.init(100, true);
        assertEquals(List.of("1-0", "1/2-1/2", "1-0"), results(white));
        Book black = new Book();
        black.init(100, false);
        assertEquals(List.of("1/2-1/2", "0-1"), results(black));
        assertEquals("Nf6", black.next("Nf3", false, 1));
    }

    @Test
    void nextFollowsTheLinePlayedSoFar() throws Exception {
        Book book = book(true);
        // Ply is the index of the move to return, and the last move is the one at ply minus one.
        // With null at ply 0, the expected e4 is the first move of both white games.
        assertEquals("e4", book.next(null, true, 0));
        assertEquals("Nf3", book.next("c5", true, 2));
        // the game that went 1... e5 has left the book
        assertFalse(book.getGames().get(0).isValid);
        // DRAW answered Nf3 with Nf6 and no game played Nc6, so nothing is left to follow.
        assertNull(book.next("Nc6", true, 4));
    }

    @Test
    void nextDropsGamesThatEndBeforeTheMove() throws Exception {
        Book book = new Book();
        book.init(file(WHITE_WINS + game("Longer", "1-0", "1. e4 e5" + KNIGHTS + " Nc3 Nc6")), 100, true);
        // WHITE_WINS has 42 plies (indices 0 to 41), so it ends before index 43. The longer game
        // has Nc3 at index 42 and Nc6 at 43.
        assertEquals("Nc6", book.next("Nc3", true, 43));
    }

    @Test
    void nextIgnoresAnUnrecognisedMove() throws Exception {
        Book book = book(true);
        assertNull(book.next("zz", true, 2));
        // The unmatched zz must not have removed any game, because e5 still finds WHITE_WINS.
        assertEquals("Nc3", book.next("e5", true, 2));
    }

    @Test
    void resetBringsEveryGameBack() throws Exception {
        Book book = book(true);
        assertNull(book.next("d5", true, 2));
        book.reset();
        assertEquals("Nc3", book.next("e5", true, 2));
    }

    @Test
    void debugGameFollowsOneGameWhateverItsState() throws Exception {
        Book book = book(true);
        // Index 1 is DRAW, which went 1... c5, yet its ply-2 move Nf3 is expected after e5.
        assertEquals("Nf3", book.debugGame(1, "e5", true, 2));
    }
}
