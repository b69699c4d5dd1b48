/*
 * Holds one parsed game in public mutable fields: the header values, the moves in file order, and
 * isValid, which Book clears when the game leaves the played line and restores on reset. The
 * result stays "DRAW" when no Result tag was read.
 */
package org.ralrario.model;

import java.util.ArrayList;

import org.ralrario.controller.IValues;

public class InfoGame implements IValues {

    public boolean isValid = true;
    public String playerWhite = null;
    public String playerBlack = null;
    public String result = "DRAW";
    public String codeECO = null;
    public ArrayList<String> lstMoves = new ArrayList<>();

    public InfoGame() {
    }

    /**
     * @return jugadores, codigo ECO y resultado de la partida
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Headers that were never read are appended as the text "null".
        sb.append(playerWhite).append(" - ").append(playerBlack);
        sb.append(" [ECO: ").append(codeECO).append("]");
        sb.append(" [").append(result).append("]");
        return sb.toString();
    }

    /**
     * printMoves
     *
     * @return los movimientos de esta partida
     */
    public String printMoves() {
        StringBuffer sb = new StringBuffer();
        int num = 1;
        for (String move : lstMoves) {
            sb.append(num++).append(". ");
            sb.append(move).append(" ");
            // num is already one past the move just written, so breaks follow moves 6, 13, 20 and
            // so on.
            if (num % 7 == 0) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
