package com.elsara.makemeold;

/**
 * Opened by the editor's back arrow: the start screen again, so that another photo can be picked.
 */
public class Second extends Main {
}
