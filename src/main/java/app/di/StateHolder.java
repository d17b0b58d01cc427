package app.di;

import s3.D_2;
import s3.G_2;
import s3.z_2;

/**
 * stateFlow starts at null, and stateSource reads from that same flow.
 */
public final class StateHolder {
    public final G_2 stateFlow;
    public final z_2 stateSource;

    public StateHolder() {
        super();
        this.stateFlow = D_2.b(null);
        this.stateSource = new z_2(this.stateFlow);
    }
}
