/*
 * Shared constants for the PGN book: the default book path, header tags in literal and
 * regex-escaped pairs, and move regexes joined with "|" into PTN_THE_PATTERN. Book and
 * InfoGameFactory use that pattern to tokenise game text and to reject moves, and Book splits a
 * whole file into games on PTN_START_GAME.
 */
package org.ralrario.controller;

public interface IValues {
    public static final String ejemplo = "Book/copia.txt";

    public static final int WHITE_WINS = 0;
    public static final int BLACK_WINS = 1;
    public static final int DRAW = 2;

    public static final String quote = "\"";

    /**
     * las sintaxis PGN posibles
     */
    public static final String PTN_PLAYER_WHITE = "\\[White ";
    public static final String PLAYER_WHITE = "[White ";
    public static final String PTN_PLAYER_BLACK = "\\[Black ";
    public static final String PLAYER_BLACK = "[Black ";
    public static final String PTN_RESULT = "\\[Result ";
    public static final String RESULT = "[Result ";
    public static final String PTN_ECO_CODE = "\\[ECO ";
    public static final String ECO_CODE = "[ECO ";
    public static final String PTN_START_PAIR_MOVES = "[0-9]{1,2}\\. ";

    public static final String PTN_PIECE_MV = "[B-R][a-h][1-8]";
    public static final String PTN_PAWN_MV = "[a-h][1-8]";
    public static final String PTN_PIECE_AMB_CHAR = "[B-R][a-h][a-h][1-8]";
    public static final String PTN_PIECE_AMB_NUM = "[B-R][1-8][a-h][1-8]";
    public static final String PTN_CAPTURE = "[B-R]?[B-Ra-h1-8][Xx][a-h][1-8]";
    /**
     * O-O-O comes before O-O, so a queenside castle matches as the full five-character token and
     * not as O-O.
     */
    public static final String PTN_CASTLINGS = "O-O-O|O-O";

    public static final String or = "|";
    public static final String PTN_ALL_MOVES = PTN_PIECE_MV + or + PTN_PAWN_MV + or + PTN_CAPTURE + or
            + PTN_CASTLINGS + or + PTN_PIECE_AMB_CHAR + or + PTN_PIECE_AMB_NUM;

    //los filtros
    public static final String PTN_THE_PATTERN = PTN_PLAYER_WHITE + or + PTN_PLAYER_BLACK + or + PTN_RESULT + or + PTN_ECO_CODE +
            or + PTN_START_PAIR_MOVES + or
            +PTN_PIECE_MV + or + PTN_PAWN_MV + or + PTN_CAPTURE + or
            + PTN_CASTLINGS + or + PTN_PIECE_AMB_CHAR + or + PTN_PIECE_AMB_NUM;
    /**
     * Book passes this to String.split, so each chunk begins just after "[Event ", and any text
     * before the first Event tag becomes a chunk of its own.
     */
    public static final String PTN_START_GAME = "\\[Event ";

    public static final int NO_VALID = -17;
}
