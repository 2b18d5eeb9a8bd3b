package id;

/**
 * A ressort (news section), known by its config id.
 */
public class Ressort
{
    public String id;
}
