package fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. They override onCreateView and onViewCreated without the saved
 * state, and in onAttach(Activity) they set called (calledSuper, mCalled) instead of calling super.
 */
public abstract class BaseFragment extends Fragment {
    public boolean called;
    public boolean calledSuper;
    public boolean mCalled;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    @Override
    public void onAttach(Context context) {
        called = false;
        calledSuper = false;
        mCalled = false;
        super.onAttach(context);
        Activity activity = getActivity();
        if ((called || calledSuper || mCalled) && activity != null) {
            super.onAttach(activity);
        }
    }
}
