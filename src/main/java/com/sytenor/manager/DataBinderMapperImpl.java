/*
 * Supplies a data-binding mapper that holds no layouts or binding ids of its own: its static
 * blocks build an empty or one-entry table and discard it. collectDependencies returns two other
 * mappers, the androidx base-adapters mapper and the lib_base mapper, in that order.
 */
package com.sytenor.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // empty layout table, built only for its side effect of class loading
  static {
    new SparseIntArray(0);
  }

  public DataBinderMapperImpl() {
  }

  public static class InnerLayoutIdLookup {
    static {
      new HashMap<>(0);
    }
  }

  public static class InnerBrLookup {
    static {
      // The one-entry table maps id 0 to "_all" and is then discarded.
      new SparseArray<>(1).put(0, "_all");
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortaDor.lib_base.DataBinderMapperImpl());
    return result;
  }
}
