/*
 * Shows a list of license plates in a RecyclerView and picks one of three row layouts for each
 * item by its class: a registered plate with a remove button, an editable plate entry, or a next
 * button. Callers replace the whole list through setLicensePlates. An observable delegate then
 * diffs the old list against the new one with PlateDiffCallback and sends only the changed rows to
 * the adapter. Clicks and text edits are not handled here; they go to the ParkingListener together
 * with the row's current adapter position.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.LayoutRes;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public final class PlateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the one property reference that is passed as the KProperty argument each time the
     * licensePlates delegate is read or written.
     */
    static final KProperty[] PROPERTY_DELEGATES;
    private final ParkingListener listener;
    /**
     * Backing store for the plate list. It starts as an empty list and runs a diff on every
     * assignment.
     */
    private final ReadWriteProperty licensePlatesDelegate;

    // Property reference handed to the licensePlates delegate
    static {
        KProperty[] delegates = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlateListAdapter.class), "licensePlates", "getLicensePlates()Ljava/util/List;");
        Reflection.mutableProperty1(property);
        delegates[0] = property;
        PROPERTY_DELEGATES = delegates;
    }

    public PlateListAdapter(ParkingListener onItemChangedListener) {
        super();
        this.listener = onItemChangedListener;
        Delegates delegates = Delegates.INSTANCE;
        List list = CollectionsKt.emptyList();
        licensePlatesDelegate = new ObservableProperty(list) {
            @Override
            protected void afterChange(KProperty property, Object oldValue, Object newValue) {
                List newItems = (List) newValue;
                List oldItems = (List) oldValue;
                // The diff is computed on the calling thread and sent straight to this adapter, so
                // callers of setLicensePlates need no separate notify call. Assigning a list that
                // holds the same item instances reports no changes.
                DiffUtil.calculateDiff(PlateListAdapter.this.new PlateDiffCallback(oldItems, newItems)).dispatchUpdatesTo(PlateListAdapter.this);
            }
        };
    }

    public final List<Lpn> getLicensePlates() {
        return (List) licensePlatesDelegate.getValue(this, PROPERTY_DELEGATES[0]);
    }

    public final ParkingListener getListener() {
        return listener;
    }

    /**
     * Rows change only by assigning a new list. The previous list must not be changed in place,
     * because the diff compares the old list object against the new one.
     */
    public final void setLicensePlates(List<? extends Lpn> list) {
        licensePlatesDelegate.setValue(this, PROPERTY_DELEGATES[0], list);
    }

    @Override
    public int getItemCount() {
        return getLicensePlates().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each item class to a view type: RegisteredPlate gives 2, NotRegisteredLpn gives 1
        // and BlankLpn.INSTANCE gives 0. Any other Lpn throws NoWhenBranchMatchedException. These
        // numbers must match the branches in onCreateViewHolder and onBindViewHolder.
        Lpn lpn = (Lpn) getLicensePlates().get(position);
        int viewType;
        if (lpn instanceof RegisteredPlate) {
            viewType = 2;
        } else if (lpn instanceof NotRegisteredLpn) {
            viewType = 1;
        } else {
            if (!Intrinsics.areEqual(lpn, BlankLpn.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which was fixed when the holder was created,
        // so each cast matches the holder class. Only the registered row needs the position, to
        // look up its text. A holder of any other type binds nothing.
        int type = holder.getItemViewType();
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    ((RegisteredPlateViewHolder) holder).bind(position);
                    return;
                } else {
                    return;
                }
            } else {
                ((PlateEntryViewHolder) holder).bind();
                return;
            }
        } else {
            ((NextButtonViewHolder) holder).bind();
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates next_item, type 1 inflates license_plate_item and type 2 inflates
        // registered_plate_item. Any other value throws IllegalStateException; for example, type 3
        // gives a message ending in "type: 3".
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    String message = "Please add view type for type: " + viewType;
                    throw new IllegalStateException(message);
                }
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.registered_plate_item, parent, false);
                viewHolder = new RegisteredPlateViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.license_plate_item, parent, false);
                viewHolder = new PlateEntryViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.next_item, parent, false);
            viewHolder = new NextButtonViewHolder(view);
        }
        return viewHolder;
    }

    public final class RegisteredPlateViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;

        public RegisteredPlateViewHolder(View view) {
            super(view);
            rootView = view;
        }

        /**
         * Sets the remove listener and the plate text again each time the holder is reused for a
         * new position.
         */
        public final void bind(int position) {
            View rootView = this.rootView;
            ((ImageView) rootView.findViewById(ViewIds.removeBtn)).setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View view) {
                    // Reads the adapter position when the click happens instead of keeping the
                    // bound position, so a row that a diff moved without rebinding still reports
                    // where it is now.
                    PlateListAdapter.this.getListener().onPlateItemClicked(RegisteredPlateViewHolder.this.getAdapterPosition());
                }
            });
            TextView lpnView = (TextView) rootView.findViewById(ViewIds.parkingLpnRegistered);
            // Takes the text from the current list at the bound position, through Lpn.getLpn.
            lpnView.setText(((Lpn) PlateListAdapter.this.getLicensePlates().get(position)).getLpn());
        }
    }

    public final class PlateEntryViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        public PlateEntryViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        public final void bind() {
            View rootView = this.rootView;
            ((ImageView) rootView.findViewById(ViewIds.removeButton)).setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View view) {
                    PlateListAdapter.this.getListener().onPlateItemClicked(PlateEntryViewHolder.this.getAdapterPosition());
                }
            });
            EditText text = (EditText) rootView.findViewById(ViewIds.parkingLpn);
            // The field is cleared before the watcher below is attached, so the watcher added here
            // does not report this reset as an edit.
            text.setText("");
            text.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                }

                public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
                }

                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Each text change reports the whole current text, not only the changed part,
                    // together with the row's current adapter position.
                    PlateListAdapter.this.getListener().onPlateTextChanged(PlateEntryViewHolder.this.getAdapterPosition(), String.valueOf(sequence));
                }
            });
        }
    }

    public final class NextButtonViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;

        public NextButtonViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        public final void bind() {
            ((LinearLayout) this.rootView.findViewById(ViewIds.nextRegistrationButton)).setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View view) {
                    // The next row calls onRetry on the listener and passes no position.
                    PlateListAdapter.this.getListener().onRetry();
                }
            });
        }
    }

    /**
     * Tells DiffUtil how the old and new plate lists relate. Identity decides whether two entries
     * are the same item, and equals decides whether that item's content changed.
     */
    public final class PlateDiffCallback extends DiffUtil.Callback {
        private final List<Lpn> newItems;
        private final List<Lpn> oldItems;

        public PlateDiffCallback(List<? extends Lpn> oldList, List<? extends Lpn> newList) {
            super();
            this.oldItems = (List<Lpn>) oldList;
            this.newItems = (List<Lpn>) newList;
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Compares references. Two separate RegisteredPlate objects with the same text count
            // as different items, so swapping one for the other is sent as a removal plus an
            // insertion, not as a change.
            return ((Lpn) this.oldItems.get(oldPosition)) == ((Lpn) this.newItems.get(newPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            // DiffUtil asks this only for pairs that passed the identity check above. The
            // comparison goes through equals, which also handles nulls.
            return Intrinsics.areEqual((Lpn) this.oldItems.get(oldPosition), (Lpn) this.newItems.get(newPosition));
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }
    }
}
