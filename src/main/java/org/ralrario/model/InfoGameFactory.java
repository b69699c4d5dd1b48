package org.ralrario.model;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ralrario.controller.IValues;

public class InfoGameFactory implements IValues {

    /**
     * Crea un InfoGame, la base de nuestro libro, con los datos de una
     * partida. La entrada es un gamestring que se produce con el split sobre
     * [Event
     *
     * Si el número de movimientos no es suficiente para que sea una partida
     * interesante se ignora la partida devolviendo null. Aquí se utiliza el
     * mínimo de 20 jugadas por la penalización en la carga.
     */
    public static InfoGame createGame(String gamestring) {
        try {
            InfoGame game = new InfoGame();
            ArrayList<String> lstMoves = new ArrayList<String>();

            Pattern pattern = Pattern.compile(PTN_THE_PATTERN);
            Matcher matcher = pattern.matcher(gamestring);

            // The matcher scans the whole fragment, tag values and comments included, so text
            // there that fits a move pattern is collected as a move too.
            while (matcher.find()) {
                String token = matcher.group();
                if (token.equals(PLAYER_WHITE)) {//el jugador blanco
                    // matcher.end() points just past "[White ", at the opening quote, and
                    // readIntoQuotes takes what lies between it and the next quote.
                    game.playerWhite = readIntoQuotes(matcher.end(),
                            gamestring);
                } else if (token.equals(PLAYER_BLACK)) {//el jugador negro
                    game.playerBlack = readIntoQuotes(matcher.end(),
                            gamestring);
                } else if (token.equals(RESULT)) {//marcador final
                    game.result = readIntoQuotes(matcher.end(), gamestring);
                } else if (token.equals(ECO_CODE)) {//código ECO
                    game.codeECO = readIntoQuotes(matcher.end(), gamestring);
                } else if (isAlpha(token)) {//el movimiento
                    lstMoves.add(token);
                }
            }

            /*
             * Si el número de movimientos no es suficiente para que sea una
             * partida interesante se ignora la partida devolviendo null
             */
            if (lstMoves.size() > 39) {
                game.lstMoves = lstMoves;
                return game;
            }
            return null;

        } catch (Exception ex) {
            // Any failure, such as a tag value without a closing quote, drops the whole game.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * readIntoQuotes(int start, String gamestring) devuelve el texto que va
     * desde la comilla en la posicion start hasta la siguiente comilla.
     */
    private static String readIntoQuotes(int start, String gamestring)
            throws Exception {
        // If no closing quote follows, indexOf returns -1 and substring throws.
        int lastQuote = gamestring.indexOf(quote, start + 1);
        return gamestring.substring(start + 1, lastQuote);
    }

    /**
     * isAlpha(String token) discierne si el token es un movimiento: los
     * movimientos empiezan por letra, los numeros de jugada por cifra.
     */
    private static boolean isAlpha(String token) throws Exception {
        char ch = token.charAt(0);
        // The range 'A'..'r' also includes the characters between 'Z' and 'a', such as '['. Here
        // it separates move tokens from digit-led move numbers.
        if (ch >= 'A' && ch <= 'r') {
            return true;
        }
        return false;
    }
}
