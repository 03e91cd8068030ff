/*
 * Renders one welcome page: newInstance packs the page's two resource ids into the fragment
 * arguments, onCreate reads them back into fields, and onCreateView inflates the layout and fills
 * the image and text from those fields.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class WelcomePageFragment extends Fragment {

    private Integer imageResId;
    private Integer descriptionResId;

    private void bindContent(View container) {
        ImageView image = container.findViewById(ViewIds.image);
        // The Integer fields unbox here; onCreate has already set them, since the framework calls
        // it before onCreateView.
        image.setImageResource(imageResId);

        TextView description = container.findViewById(ViewIds.description);
        description.setText(getString(descriptionResId));
    }

    /**
     * Data goes through the arguments rather than a constructor because the framework recreates
     * fragments with the no-argument constructor and restores their arguments.
     */
    public static WelcomePageFragment newInstance(WelcomePage page) {
        WelcomePageFragment fragment = new WelcomePageFragment();
        Bundle args = new Bundle();
        args.putInt("image_res_id", page.imageResId);
        args.putInt("description_res_id", page.descriptionResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when a key is absent.
        imageResId = getArguments().getInt("image_res_id");
        descriptionResId = getArguments().getInt("description_res_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.fragment_welcome_page, container, false);
        bindContent(view);
        return view;
    }
}
