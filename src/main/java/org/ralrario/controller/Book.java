package org.ralrario.controller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ralrario.model.InfoGame;
import org.ralrario.model.InfoGameFactory;

/**
 * la clase principal del libro
 */

public class Book implements IValues {

    /**
     * Number of games marked not valid since the last reset. Once it reaches games.size(), no game
     * survives and every lookup returns null.
     */
    private int deadGames = 0;
    private ArrayList<InfoGame> games = new ArrayList<InfoGame>();
    private boolean verbose = false;

    public Book() {
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * reset() devuelve a todas las partidas el indicador de vivas, para volver
     * a aleatorizar.
     */
    public void reset() {
        // The counter is zeroed together with the flags, so pickRandomInSurvivors does not go on
        // reporting the book as empty.
        deadGames = 0;
        for (InfoGame game : games) {
            game.isValid = true;
        }
        printInfo("Book reset: " + games.size() + " games");
    }

    /**
     * Carga el libro desde el fichero por defecto.
     *
     * @param numGames
     * @param playWithWhite
     */
    public void init(int numGames, boolean playWithWhite) throws Exception {
        init(ejemplo, numGames, playWithWhite);
    }

    /**
     *
     * @param filepath
     * @param numGames numero aproximado de partidas a leer del fichero
     * @param playWithWhite
     */
    public void init(String filepath, int numGames, boolean playWithWhite)
            throws Exception {
        long timeStart = System.currentTimeMillis();
        String pgnFile = pgnFileToString(filepath, numGames);
        long timeLoad = System.currentTimeMillis() - timeStart;
        if (pgnFile == null) {
            throw new Exception(" Error reading PGN file");
        }

        // Each fragment starts just after an "[Event " tag. The text before the first tag also
        // becomes a fragment, and createGame drops it unless it holds 40 move tokens.
        String[] gameStrings = pgnFile.split(PTN_START_GAME);
        for (String gameString : gameStrings) {
            InfoGame game = InfoGameFactory.createGame(gameString);
            if (game != null) {
                // Playing white keeps every game black did not win, including draws and games
                // without a Result tag, whose result stays "DRAW". Games are appended, so a second
                // init adds to those already loaded.
                if (playWithWhite) {
                    if (!game.result.trim().equals("0-1")) {
                        games.add(game);
                    }
                } else {
                    if (!game.result.trim().equals("1-0")) {
                        games.add(game);
                    }
                }
            }
        }
        printInfo("Book is ready, " + games.size() + " games from file: "
                + filepath + " in " + timeLoad + " ms");
    }

    /**
     * isInvalidPgn discierne si el pgn recibido es uno de los filtrados o insolito.
     * Insolito se reconoce por no encajar con el patron de filtro.
     */
    private boolean isInvalidPgn(String token) {
        Pattern pattern = Pattern.compile(PTN_THE_PATTERN);
        Matcher matcher = pattern.matcher(token);
        // find() accepts a match anywhere, so a token passes if any substring fits a tag, move
        // number or move pattern.
        return !matcher.find();
    }

    /**
     * next() es el comando principal de acceso al libro para utilizarlo en los
     * motores, por ejemplo.
     *
     * @param lastMove
     * @param forWhite
     * @param movenumber
     */
    public String next(String lastMove, boolean forWhite, int movenumber) {
        try {
            if (lastMove != null && isInvalidPgn(lastMove)) {
                printInfo("Unrecognized PGN: " + lastMove
                        + ", ignoring");
                return null;
            }
            // movenumber is the 0-based index of the move to return. The opponent's lastMove sits
            // one index earlier, clamped to 0 for the first move.
            int index = movenumber;
            if (movenumber > 0) {
                index--;
            }

            // A surviving game that ends before index does not follow lastMove and is dropped.
            purgeMoves(lastMove, index);

            InfoGame game = pickRandomInSurvivors();
            if (game == null || movenumber >= game.lstMoves.size()) {
                printInfo("Out of boook");
                return null;
            }

            String nextMove = game.lstMoves.get(movenumber);
            // Commits to the chosen line: surviving games that differ at this index are dropped,
            // so later calls continue games consistent with this move.
            purgeMoves(nextMove, movenumber);
            printInfo("Move found: " + nextMove + ", from " + game.toString());
            return nextMove;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * purgeMoves() marca como no validas las partidas cuyo movimiento en la
     * posicion movenumber no coincide con el recibido.
     *
     * El movimiento recibido no asegura que vaya a estar ya en la cola de
     * movimientos de la partida, puede ser de un contrario.
     *
     * @param lastMove
     * @param movenumber
     */
    private void purgeMoves(String lastMove, int movenumber)
            throws Exception {
        // A null move leaves every game alive, for example when there is no previous move yet.
        if (lastMove == null) {
            return;
        }

        for (InfoGame g : games) {
            if (g.isValid) {
                // Uses exact string equality with the stored token. Stored tokens stop at the
                // square, so "Qh4+" never equals "Qh4". Only games that are still valid are
                // touched, so each game adds to deadGames at most once.
                if (movenumber < g.lstMoves.size() && lastMove.equals(g.lstMoves.get(movenumber))) {
                    g.isValid = true;
                } else {
                    g.isValid = false;
                    deadGames++;
                }
            }
        }
    }

    private void printInfo(String msg) {
        if (verbose) {
            System.out.println("[Book info] " + msg);
        }
    }

    private String pgnFileToString(String filePath, int numGames)
            throws Exception {
        // Budget of about 750 characters per game, computed as a long so large counts do not
        // overflow int. For 100 games, at most 75,001 characters are read. When the file is
        // longer, the last game is cut mid-text.
        long limit = numGames * 750l;
        File file = new File(filePath);
        FileInputStream fileInputStream = new FileInputStream(file);
        // Decodes with the platform default charset.
        InputStreamReader inputStreamReader = new InputStreamReader(
                fileInputStream);
        Reader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer();
        int i = 0;
        int readedChars = 0;
        while ((i = reader.read()) > -1) {
            sb.append((char) i);
            readedChars++;
            if (readedChars > limit) {
                break;
            }
        }
        reader.close();
        return sb.toString();
    }

    /**
     * pickRandomInSurvivors devuelve una partida valida empezando a buscar
     * desde una posicion aleatoria.
     *
     * @return la partida elegida o null si no queda ninguna
     */
    private InfoGame pickRandomInSurvivors() throws Exception {
        if (deadGames >= games.size()) {
            return null;
        }

        Random random = new Random();
        // Scans from a random start and wraps to the beginning, so a survivor is always found if
        // one exists. A survivor that follows a long run of dead games is picked more often.
        int randomIndex = random.nextInt(games.size());

        for (int i = randomIndex; i < games.size(); i++) {
            InfoGame g = games.get(i);
            if (g.isValid) {
                return g;
            }
        }

        for (int i = 0; i < randomIndex; i++) {
            InfoGame g = games.get(i);
            if (g.isValid) {
                return g;
            }
        }

        return null;
    }

    /**
     * utility para analisis previo de la utilidad de las partidas del fichero
     *
     * @param numGame
     * @param lastMove
     * @param forWhite
     * @param movenumber
     */
    public String debugGame(int numGame, String lastMove, boolean forWhite,
            int movenumber) {
        try {
            if (lastMove != null && isInvalidPgn(lastMove)) {
                printInfo("Unrecognized PGN: " + lastMove
                        + ", ignoring");
                return null;
            }
            int index = movenumber;
            if (movenumber > 0) {
                index--;
            }

            purgeMoves(lastMove, index);

            // Follows the chosen game whatever its valid flag. An out-of-range numGame or
            // movenumber throws and ends in null.
            InfoGame game = games.get(numGame);

            String nextMove = game.lstMoves.get(movenumber);
            purgeMoves(nextMove, movenumber);
            printInfo("Move found: " + nextMove + ", from " + game.toString());
            return nextMove;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public ArrayList<InfoGame> getGames() {
        return games;
    }
}
