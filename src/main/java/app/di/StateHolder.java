package app.di;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import settings.OverlayState;

/**
 * stateFlow starts at null, and state reads from that same flow.
 */
public final class StateHolder {
    public final MutableStateFlow<OverlayState> stateFlow;
    public final StateFlow<OverlayState> state;

    public StateHolder() {
        super();
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        this.state = FlowKt.asStateFlow(this.stateFlow);
    }
}
