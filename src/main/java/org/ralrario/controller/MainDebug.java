/*
 * Command-line entry that loads a book from the first argument or the default path. It plays for
 * black, which keeps games not won by white, and reads about 99500 games' worth of characters. It
 * then prints each kept game's header and its numbered moves.
 */
package org.ralrario.controller;

import java.util.ArrayList;

import org.ralrario.model.InfoGame;

public class MainDebug {

    /**
     * Set when main starts and read by printForDebugOnlyHeaders to report the elapsed
     * milliseconds; it stays 0 if that method runs without main.
     */
    private static long timeStartLoad = 0;

    public MainDebug() {

    }

    public static void main(String[] args) {
        try {
            timeStartLoad = System.currentTimeMillis();
            Book book = new Book();
            String ejemplo = args.length > 0 ? args[0] : IValues.ejemplo;
            book.init(ejemplo, 99500,false);
            printForDebug(book.getGames());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * se imprimen los integrantes de la partida para que el archivo ya sea
     * resumen de partidas útiles.
     *
     * @param games
     */
    public static void printForDebugOnlyHeaders(ArrayList<InfoGame> games) {
        for (InfoGame game : games) {
            System.out.println(game.toString());
        }
        System.out.println("Games in book: " +
                games.size() + " loaded in " + (System.currentTimeMillis() -
                timeStartLoad));
    }

    public static void printForDebug(ArrayList<InfoGame> games) {
        int numPartida = 0;
        for (InfoGame game : games) {
            System.out.println("** Partida num " + (++numPartida) + " moves en partida = "
                    + game.lstMoves.size());
            System.out.println(game.toString());
            for (int i = 0; i < game.lstMoves.size(); i++) {
                System.out.print(i + ". " + game.lstMoves.get(i) + " ");
                // Breaks after indices 11, 22, 33 and so on, so the first line holds twelve moves
                // (0 to 11) and later lines hold eleven.
                if (i % 11 == 0 && i != 0) {
                    System.out.print('\n');
                }

            }
            System.out.print('\n');
        }
    }
}
