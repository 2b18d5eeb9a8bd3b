package event;

/** A click on a view: its id (as {@code id} and {@code viewId}) and its tag. */
public class ViewClickEvent
{
    public final int id;
    public final int viewId;
    public final Object tag;

    public ViewClickEvent(int viewId, Object tag)
    {
        this.id = viewId;
        this.viewId = viewId;
        this.tag = tag;
    }
}
