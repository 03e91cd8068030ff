/*
 * Backs a ListView of checkbox rows, one per Interest, and keeps each row's checked flag in a
 * parallel list indexed by position rather than in the row views, so recycled views can be rebound
 * correctly. The fragment reads the selection back with getSelectedItems. setSelectedItems
 * overwrites the selection by matching API names. A row click is forwarded to its checkbox, whose
 * click listener toggles the stored flag.
 */
package no.dravanor.loyaltyapp.components.identity.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class InterestsAdapter extends ArrayAdapter<Interest>
{
    /**
     * One flag per item, in the adapter's item order; filled in the constructor, so its size
     * matches the list passed in then.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    private int itemLayoutId;

    public InterestsAdapter(Context context, int resource, List<Interest> objects)
    {
        super(context, resource, objects);
        this.itemLayoutId = resource;
        // Every item starts unchecked, so a list of 3 interests yields [false, false, false].
        for (int i = 0; i < objects.size(); i++)
        {
            checkedStates.add(false);
        }
    }

    public AdapterView.OnItemClickListener getItemClickListener()
    {
        return new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Forwards the row click to the row view itself; getView treats the row as the
                // CheckBox, so this flips the box and fires the toggle listener set there.
                view.performClick();
            }
        };
    }

    public List<Interest> getSelectedItems()
    {
        ArrayList<Interest> interests = new ArrayList<>();

        // Walks the flags by index, so the result keeps adapter order; flags [true, false, true]
        // return items 0 and 2.
        for (int i = 0; i < checkedStates.size(); i++)
        {
            if (checkedStates.get(i))
            {
                interests.add(getItem(i));
            }
        }
        return interests;
    }

    public void setSelectedItems(List<Interest> interests)
    {
        // Matching is by API name rather than object identity, so Interest instances from another
        // source still select the right rows.
        List<String> selectedInterestNames = new ArrayList<>(Interest.toApiNameList(interests));
        for (int i = 0; i < checkedStates.size(); i++)
        {
            boolean checked = selectedInterestNames.contains(getItem(i).getApiName());
            checkedStates.set(i, checked);
        }
        // Redraws the visible rows so their checkboxes pick up the new flags.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        // Inflates only when there is no recycled view to reuse.
        if (view == null)
        {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(itemLayoutId, parent, false);
        }

        // The item layout's root must be a CheckBox, or this cast throws.
        CheckBox insideCheckbox = (CheckBox) view;
        insideCheckbox.setText(getItem(position).getLabel());
        // Binding from stored state is needed because a recycled view still shows the check mark
        // of the row it showed before.
        insideCheckbox.setChecked(checkedStates.get(position));
        insideCheckbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Flips the flag for the position this view was last bound to; the listener is
                // replaced on every bind, so a recycled view toggles its current row.
                checkedStates.set(position, !checkedStates.get(position));
            }
        });

        return view;
    }
}
