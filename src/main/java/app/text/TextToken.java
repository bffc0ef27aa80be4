package app.text;

/**
 * Base class of text tokens.
 */
public abstract class TextToken{
}
