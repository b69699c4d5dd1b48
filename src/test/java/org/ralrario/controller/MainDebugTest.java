/*
 * Tests MainDebug by capturing what it prints to System.out. main runs once on a written PGN file
 * and once with no arguments, and printForDebugOnlyHeaders runs on the default black book. The out
 * helper restores the real stdout in finally, so a throwing run cannot leave later output going
 * into the buffer.
 */
package org.ralrario.controller;

import static org.junit.jupiter.api.Assertions.*;
import static org.ralrario.controller.PgnText.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class MainDebugTest {

    @TempDir
    Path dir;

    static String out(Executable run) throws Throwable {
        PrintStream stdout = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.execute();
        } finally {
            System.setOut(stdout);
        }
        return bytes.toString();
    }

    @Test
    void mainPrintsTheGamesWhiteDidNotWin() throws Throwable {
        String file = Files.writeString(dir.resolve("games.pgn"), WHITE_WINS + BLACK_WINS + DRAW + SHORT).toString();
        String printed = out(() -> MainDebug.main(new String[] {file}));
        // Splitting on the marker gives one more piece than there are markers, so exactly two
        // games (BLACK_WINS and DRAW) are printed.
        assertEquals(2, printed.split("\\*\\* Partida num").length - 1);
        // The count of 42 is 2 opening plies plus 40 knight plies, and the move list is numbered
        // from 0.
        assertTrue(printed.contains("** Partida num 1 moves en partida = 42\nLoser - Other [ECO: C20] [0-1]\n0. d4 1. d5 2. Nc3 "));
        assertTrue(printed.contains("** Partida num 2 moves en partida = 42\nDrawer - Other"));
        assertFalse(printed.contains("Winner"));
        assertTrue(out(() -> MainDebug.main(new String[0])).contains("** Partida num 2 moves en partida = 82\nByrne, Donald"));
    }

    @Test
    void printForDebugOnlyHeadersPrintsOneLineAGame() throws Throwable {
        Book book = new Book();
        book.init(100, false);
        String printed = out(() -> MainDebug.printForDebugOnlyHeaders(book.getGames()));
        // Each game prints as "White - Black [ECO: code] [result]", followed by a line with the
        // game count.
        assertTrue(printed.startsWith("Kramnik, Vladimir - Kasparov, Garry [ECO: C67] [1/2-1/2]\n"
                + "Byrne, Donald - Fischer, Robert James [ECO: D92] [0-1]\nGames in book: 2 loaded in "));
    }
}
