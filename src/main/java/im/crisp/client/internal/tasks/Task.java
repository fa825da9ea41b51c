package im.crisp.client.internal.tasks;

/**
 * <b>Private</b> Class {@code Task} representing standard {@link Runnable} dispatching
 * to an action on its target.
 */

public final class Task implements Runnable {

    /**
     * Selects the action run() performs. The target must be of the type that this kind expects.
     */
    public final int kind;
    public final Object target;

    /**
     * Public {@code Task} constructor.
     *
     * @param tgt  The target ({@link ChatActions} or {@link VisitorActions}), passed as {@link
     *             Object}.
     * @param what The "{@code what}" kind of Task run time.
     */

    public Task(Object tgt, int what) {
        this.kind = what;
        this.target = tgt;
    }

    //------------
    //  METHODS
    //------------

    /**
     * Method from {@link Runnable} interface.
     */

    @Override
    public final void run() {
        // The kind selects the action and the target type it is cast to
        switch (this.kind) {
            // Kinds 0 to 2 cast the target to ChatActions, and any other kind casts it to
            // VisitorActions. A mismatched target throws ClassCastException.
            case 0:
                ChatActions.Callbacks.resetSession((ChatActions) this.target);
                return;
            // Kinds 1 and 2 lead to the same call.
            case 1:
                ChatActions.pollAsyncCommand((ChatActions) this.target);
                return;
            case 2:
                ChatActions.pollAsyncCommand((ChatActions) this.target);
                return;
            default:
                VisitorActions.Callbacks.execute((VisitorActions) this.target);
                return;
        }
    }

}
