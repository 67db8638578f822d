/*
 * Binds the preview activity's four view fields to the views with matching ids and routes clicks
 * on the top-left bar to the activity's onClick. Unbinding then clears those fields. Every lookup
 * is required, so bind must run after the layout that holds all four ids is set. unbind only nulls
 * the fields and leaves the click listener attached to the view.
 */
package tools.selectphoto;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.utils.SmoothImageView;

public class ShowBigPhotoActivity$$ViewBinder<T extends ShowBigPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_top_title, "field 'idTopTitle'");
    target.idTopTitle = finder.castView(view, R.id.id_top_title, "field 'idTopTitle'");
    view = finder.findRequiredView(source, R.id.id_top_back, "field 'idTopBack'");
    target.idTopBack = finder.castView(view, R.id.id_top_back, "field 'idTopBack'");
    // The top-left view is looked up once for both the field and the click listener. The
    // debouncing listener drops clicks that arrive right after an earlier one, so a quick double
    // tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.id_top_left, "field 'idTopLeft' and method 'onClick'");
    target.idTopLeft = finder.castView(view, R.id.id_top_left, "field 'idTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.id_showbigphotoactivity_img, "field 'idShowbigphotoactivityImg'");
    target.idShowbigphotoactivityImg = finder.castView(view, R.id.id_showbigphotoactivity_img, "field 'idShowbigphotoactivityImg'");
  }

  @Override public void unbind(T target) {
    target.idTopTitle = null;
    target.idTopBack = null;
    target.idTopLeft = null;
    target.idShowbigphotoactivityImg = null;
  }
}
