package au.com.valrevan.authenticator.databinding;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import app.authenticator.ResourceIdsW;

/**
 * View binding of the help and support screen (layout fragment_help_support): the list is the
 * root.
 */
public final class FragmentHelpSupportBinding {
  public final RecyclerView recyclerView;

  private FragmentHelpSupportBinding(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return recyclerView;
  }

  public static FragmentHelpSupportBinding inflate(LayoutInflater inflater) {
    return new FragmentHelpSupportBinding(
        (RecyclerView) inflater.inflate(ResourceIdsW.fragment_help_support, null, false));
  }
}
