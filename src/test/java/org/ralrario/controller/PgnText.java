package org.ralrario.controller;

/**
 * Small PGN text for the tests.
 */
public class PgnText {

    /** Forty plies of knight moves: just enough for createGame to keep a game. */
    public static final String KNIGHTS = " Nc3 Nc6 Nb1 Nb8".repeat(10);

    public static final String WHITE_WINS = game("Winner", "1-0", "1. e4 e5" + KNIGHTS);
    public static final String BLACK_WINS = game("Loser", "0-1", "1. d4 d5" + KNIGHTS);
    public static final String DRAW = game("Drawer", "1/2-1/2", "1. e4 c5" + " Nf3 Nf6 Ng1 Ng8".repeat(10));
    /** 39 plies, one short of a book game. */
    public static final String SHORT = game("Short", "1/2-1/2", KNIGHTS.substring(0, KNIGHTS.lastIndexOf(' ')));

    public static String game(String white, String result, String moves) {
        return "[Event \"Test\"]\n[White \"" + white + "\"]\n[Black \"Other\"]\n[Result \"" + result
                + "\"]\n[ECO \"C20\"]\n\n" + moves + " " + result + "\n\n";
    }
}
