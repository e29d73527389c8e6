/*
 * Holds one container view plus title, subtitle and visibility values. A concrete subclass sets
 * them through the abstract setters. The container is @Nullable, so check it before use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionItemBinding extends ViewDataBinding {
  @Nullable
  public final LinearLayoutCompat container;

  /**
   * Public fields; writing them directly does not call the setters.
   */
  public String title;

  public String subtitle;

  public Boolean visible;

  public SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setVisible(@Nullable Boolean visible);
}
