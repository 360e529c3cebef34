/*
 * Base fragment that inflates the layout given by setview, then calls findview, init, setEvents
 * and loadDown in that order before returning the view.
 */
package com.renvibex.moldyun.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // getBView returns null before this runs.
        view = inflater.inflate(setview(), container, false);
        findview(view);
        init();
        setEvents();
        loadDown();
        return view;
    }

    public View getBView() {
        return view;
    }

    protected abstract int setview();

    public abstract void findview(View view);

    public abstract void init();

    protected abstract void loadDown();

    public abstract void setEvents();
}
