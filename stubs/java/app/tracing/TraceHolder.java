// Stand-in for firebase-perf's screen-trace handle (not served): the trace state, and the owner whose session
// tracker says which screen is current.
package app.tracing;

public final class TraceHolder {
    public final Owner owner;
    public final TraceState state;

    public TraceHolder(Owner owner, TraceState state) {
        this.owner = owner;
        this.state = state;
    }

    public static final class Owner {
        public final Session session = new Session();
    }

    public static final class Session {
        public final Tracker tracker = new Tracker();
    }

    public static final class Tracker {
        private int current;

        public int current() {
            return current;
        }
    }
}
