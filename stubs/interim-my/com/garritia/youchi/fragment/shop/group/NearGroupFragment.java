// Interim compile stand-in (my branch only): the class belongs to another area (OWNERS.md), whose branch brings the real one. Delete stubs/interim-my/ when merging that branch.
package com.garritia.youchi.fragment.shop.group;

import android.support.v4.app.Fragment;

public class NearGroupFragment extends Fragment {

    public static NearGroupFragment nearGroupFragment() {
        return new NearGroupFragment();
    }
}
