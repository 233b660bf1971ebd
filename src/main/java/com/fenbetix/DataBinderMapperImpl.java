package com.fenbetix;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ActivationBinding;
import ui.binding.FragmentNigolBinding;
import ui.binding.FragmentNigolLandBinding;
import ui.binding.LogBinding;

/**
 * Picks the binding class of fragment_nigol from the layout variant's root tag (plain view binding:
 * the data binding runtime is not used).
 */
public class DataBinderMapperImpl {
  /**
   * Maps the single known layout to the switch index 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_nigol, 1);
  }

  /**
   * No other mapper is chained: the app's bindings need no library adapters.
   */
  public final List<DataBinderMapperImpl> collectDependencies() {
    return new ArrayList<DataBinderMapperImpl>(0);
  }

  public final LogBinding getDataBinder(View view) {
    // The lookup is for fragment_nigol whatever view is passed. A result of 0 means the layout is
    // not registered and yields null. The view tag then picks the binding for the matching layout
    // qualifier, and a missing or unknown tag throws.
    int localizedLayoutId = layoutIds.get(R.layout.fragment_nigol);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          {
            if ("layout/fragment_nigol_0".equals(tag)) {
              return new FragmentNigolBinding(view);
            }
            if ("layout-land/fragment_nigol_0".equals(tag)) {
              return new FragmentNigolLandBinding(view);
            }
            if ("layout-large-land/fragment_nigol_0".equals(tag)) {
              return new ActivationBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_nigol is invalid. Received: " + tag);
          }
      }
    }
    return null;
  }
}
