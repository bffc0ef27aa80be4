/*
 * TextToken wrapping one fixed character, with value equality: two tokens are equal exactly when
 * their chars match.
 */
package app.text;

public final class StaticToken extends TextToken{
    public final char value;

    public StaticToken(char c){
        value = c;
    }

    @Override
    public final boolean equals(Object other){
        if(this == other) return true;
        if(!(other instanceof StaticToken)) return false;
        StaticToken token = (StaticToken) other;
        return value == token.value;
    }

    @Override
    public final int hashCode(){
        // The char widens to its UTF-16 code unit, so 'A' hashes to 65; equal tokens therefore
        // always share a hash.
        return value;
    }

    @Override
    public final String toString(){
        return "Static(char=" + value + ")";
    }
}
