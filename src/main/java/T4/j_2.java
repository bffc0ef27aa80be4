package T4;

/**
 * Json configuration; no setting is read.
 */
public final class j_2{
}
