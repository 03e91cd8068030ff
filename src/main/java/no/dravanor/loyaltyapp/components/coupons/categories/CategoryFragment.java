/*
 * Shows one category's coupons in a two-column staggered grid and sends taps to the presenter.
 * onAttach builds the per-category component from the host activity and injects the error message
 * provider. onCreateView reads the arguments, onViewCreated builds the adapter, and onResume asks
 * the presenter to reload. When a coupon list arrives, a pending deep-link item id is opened once,
 * and a one-coupon list can open its details directly and close the host activity.
 */
package no.dravanor.loyaltyapp.components.coupons.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.base.BaseMvpFragment;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

import no.dravanor.loyaltyapp.components.coupons.CouponLayouts;
import no.dravanor.loyaltyapp.components.coupons.IdResources;
import no.dravanor.loyaltyapp.components.coupons.api.rro.CouponRRO;
import no.dravanor.loyaltyapp.components.coupons.details.CategoryDetailsActivity;
import no.dravanor.loyaltyapp.components.coupons.di2.ComponentSupplier;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoriesComponent;
import no.dravanor.loyaltyapp.components.coupons.di.component.CategoryListComponent;
import no.dravanor.loyaltyapp.components.coupons.di.CouponCategoriesModule;

public class CategoryFragment extends BaseMvpFragment<CategoryCouponView, CategoryPresenter>
        implements CategoryCouponView, CouponGridAdapter.OnCouponClickListener {

    /**
     * Assigned by CategoryFragmentMembersInjector from injectComponent in onAttach, so showError
     * depends on attachment having happened first.
     */
    ThrowableMessageProvider errorMessages;

    private RecyclerView recyclerView;
    private CouponGridAdapter adapter;
    /**
     * Coupon id from the item_id argument to open automatically; set to null after its first match
     * so a later reload does not open it again.
     */
    private String itemId;
    /**
     * When true, a list with exactly one coupon opens that coupon for a logged-in user and
     * finishes the host activity.
     */
    private boolean showCouponDetails;
    private boolean showCouponDescription;

    private CategoryListComponent component;

    private void findRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(IdResources.recycler);
    }

    private void setupRecyclerView() {
        // The adapter takes the description flag, so onCreateView must read the arguments before
        // onViewCreated calls this.
        adapter = new CouponGridAdapter(showCouponDescription);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnCouponClickListener(this);
    }

    private void injectComponent(Context context) {
        // The host context must implement ComponentSupplier and return a CategoriesComponent, or
        // these casts throw ClassCastException. getCategoryId reads the arguments, so the bundle
        // from newInstance must already be set.
        CategoriesComponent categoriesComponent = (CategoriesComponent) ((ComponentSupplier) context).get();
        component = categoriesComponent.createCategoryListComponent(new CouponCategoriesModule(getCategoryId()));
        component.inject(this);
    }

    public static CategoryFragment newInstance(String categoryId,
                                               String couponItemId,
                                               boolean showCouponDetails,
                                               boolean showCouponDescription) {
        Bundle arguments = new Bundle();
        arguments.putString("category_id", categoryId);
        arguments.putString("item_id", couponItemId);
        arguments.putBoolean("show_coupons_details", showCouponDetails);
        arguments.putBoolean("show_coupon_description", showCouponDescription);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void showError(Throwable error) {
        ToastUtils.showToast(getActivity(), errorMessages.toMessage(error), Toast.LENGTH_LONG);
    }

    @Override
    public void showCoupon(CouponRRO coupon) {
        adapter.updateCoupon(coupon);
    }

    @Override
    public CategoryPresenter createPresenter() {
        // component is assigned only in onAttach, so this works only after the fragment is
        // attached.
        return component.getCategoryListViewModel();
    }

    public String getCategoryId() {
        return getArguments().getString("category_id");
    }

    @Override
    public void openCouponDetails(final String couponId, final String fullImageUrl) {
        // fetch() loads the full image into Picasso's cache at high priority with no target,
        // before the details activity starts.
        Picasso.get()
                .load(fullImageUrl)
                .priority(Picasso.Priority.HIGH)
                .fetch();
        final String categoryId = getCategoryId();
        startActivity(CategoryDetailsActivity.createIntent(getActivity(), categoryId, couponId));
    }

    @Override
    public void showCoupons(List<CouponRRO> coupons, boolean isLoggedIn) {
        // The adapter always gets the whole list; the checks below only decide whether to open a
        // coupon as well.
        adapter.setItems(coupons);
        boolean deepLinkOpened = false;
        // Example: item_id "A" and coupons [B, A] opens A through the presenter, clears itemId,
        // and sets deepLinkOpened so the single-coupon branch does not open it again.
        if (itemId != null) {
            for (CouponRRO coupon : coupons) {
                if (coupon.getId().equals(itemId)) {
                    itemId = null;
                    deepLinkOpened = true;
                    getPresenter().openCoupon(coupon);
                    break;
                }
            }
        }
        // Needs exactly one coupon, the details flag and a session. The coupon is opened unless
        // the deep link already opened it, and the activity finishes in both cases.
        if (coupons.size() == 1 && showCouponDetails && isLoggedIn) {
            if (!deepLinkOpened) {
                getPresenter().openCoupon(coupons.get(0));
            }
            getActivity().finish(); // Close this screen once its only coupon has been opened
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        injectComponent(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        itemId = arguments.getString("item_id");
        showCouponDetails = arguments.getBoolean("show_coupons_details");
        showCouponDescription = arguments.getBoolean("show_coupon_description");
        return inflater.inflate(CouponLayouts.fragment_offer_collections_page, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the details activity; loadCoupons
        // unsubscribes the previous streams first.
        getPresenter().loadCoupons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findRecyclerView(view);

        setupRecyclerView();
    }

    @Override
    public void onCouponClick(View view, CouponRRO coupon) {
        // Grid taps use the same presenter path as deep links, so click tracking and the login
        // check apply to both.
        getPresenter().openCoupon(coupon);
    }
}
