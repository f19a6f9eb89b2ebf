package unnamed;

import kotlin.coroutines.Continuation;

/** A base continuation with a context; f caches its intercepted form. */
public abstract class na extends o4 {
    public final ta context;
    public Continuation f;

    public na(Continuation completion, ta context) {
        super(completion);
        this.context = context;
    }

    @Override
    public ta getContext() {
        return context;
    }
}
