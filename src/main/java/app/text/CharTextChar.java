/*
 * Immutable triple of an opening char, a text string and a closing char; the constructor takes
 * both chars before the text.
 */
package app.text;

public final class CharTextChar{
    public final char first;
    public final String text;
    public final char last;

    public CharTextChar(char open, char close, String text){
        first = open;
        this.text = text;
        last = close;
    }
}
