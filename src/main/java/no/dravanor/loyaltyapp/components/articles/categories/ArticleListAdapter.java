/*
 * Binds a list of articles to a RecyclerView as either a two-column staggered grid or a
 * single-column list, with one view-holder class for each layout. setLayoutType stores the chosen
 * type and installs the matching layout manager. That same layoutType field then decides which
 * holder onCreateViewHolder builds, which view type is reported and which bind path
 * onBindViewHolder takes. A grid bind fills title, lead, dates, time and place, while a list bind
 * fills title and lead. Each part is hidden when it is turned off or empty, and each bind starts a
 * Picasso image load over a placeholder background and attaches a click listener built from the
 * adapter and the article.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleLayoutIds;
import no.dravanor.loyaltyapp.components.articles.DrawableIds;
import no.dravanor.loyaltyapp.components.articles.ViewIds;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.common.ui.view.DynamicHeightImageView;
import no.dravanor.loyaltyapp.components.networking2.image.ImageSize;

public class ArticleListAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * Starts as an empty list so getItemCount is 0 before setArticles is called; setArticles stores
   * the given list itself rather than a copy.
   */
  protected List<Article> articles;
  /**
   * The list layout is used until setLayoutType is called.
   */
  protected LayoutType layoutType = LayoutType.TYPE_LIST;
  protected OnArticleClickListener listener;
  /**
   * Used when an article has no list image of its own.
   */
  protected final ImageSize defaultImage;
  protected final Picasso picasso;
  /**
   * An empty string makes bindDates show the raw date strings instead of formatted ones.
   */
  protected String dateFormat = "";
  protected boolean showDates;
  protected boolean showTime;
  protected boolean showPlace;
  protected boolean showLead;
  
  /**
   * The four flags are, in order, showDates, showTime, showPlace and showLead; the final string is
   * the date format, and bindDates calls isEmpty on it.
   */
  public ArticleListAdapter(Picasso paramPicasso, ImageSize paramImageSize, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, String paramString)
  {
    this.picasso = paramPicasso;
    this.defaultImage = paramImageSize;
    this.showDates = paramBoolean1;
    this.showTime = paramBoolean2;
    this.showPlace = paramBoolean3;
    this.showLead = paramBoolean4;
    this.dateFormat = paramString;
    this.articles = Collections.emptyList();
  }
  
  // Click handlers for the item views, called from the click listener classes.
  static void onGridItemClicked(ArticleListAdapter paramAdapter, Article paramArticle, View paramView)
  {
    // The listener is read when the click happens, so a listener set or replaced after binding
    // still receives it, and with no listener set the click is dropped.
    OnArticleClickListener localListener = paramAdapter.listener;
    if (localListener != null) {
      localListener.onArticleClick(paramView, paramArticle);
    }
  }
  
  static void onListItemClicked(ArticleListAdapter paramAdapter, Article paramArticle, View paramView)
  {
    OnArticleClickListener localListener = paramAdapter.listener;
    if (localListener != null) {
      localListener.onArticleClick(paramView, paramArticle);
    }
  }
  
  /**
   * Every optional part sets both its text and its visibility, so a recycled holder never keeps a
   * section that was visible for the previous article.
   */
  protected void bindGridItem(ArticleListAdapter.GridViewHolder paramGridViewHolder, Article paramArticle)
  {
    paramGridViewHolder.title.setText(paramArticle.getTitle());
    bindDates(paramArticle, paramGridViewHolder.datesContainer, paramGridViewHolder.startDate, paramGridViewHolder.endDate);
    bindTime(paramArticle, paramGridViewHolder.timeContainer, paramGridViewHolder.time);
    bindPlace(paramArticle, paramGridViewHolder.placeContainer, paramGridViewHolder.place);
    // The lead is shown only when enabled and non-empty; otherwise it is set to GONE (8), so it
    // takes no space in the cell.
    if ((this.showLead) && (!TextUtils.isEmpty(paramArticle.getLead())))
    {
      paramGridViewHolder.lead.setText(paramArticle.getLead());
      paramGridViewHolder.lead.setVisibility(0);
    }
    else
    {
      paramGridViewHolder.lead.setVisibility(8);
    }
    bindGridImage(paramGridViewHolder, paramArticle);
    // The listener is replaced on every bind so that it holds the article now at this position,
    // not the one the holder showed before recycling.
    paramGridViewHolder.itemView.setOnClickListener(ArticleViewClickListener.create(this, paramArticle));
  }
  
  protected void bindGridImage(ArticleListAdapter.GridViewHolder paramGridViewHolder, Article paramArticle)
  {
    ImageSize localImageSize = getImage(paramArticle);
    Rect localRect = localImageSize.toRect();
    // The height-to-width ratio is set before the image arrives so the cell has its final height
    // at once; for example, a rect 400 wide and 300 high gives 0.75.
    paramGridViewHolder.image.setHeightRatio((double) localRect.height() / localRect.width());
    paramGridViewHolder.image.setBackgroundResource(DrawableIds.image_placeholder);
    // Clears the drawable left over from a recycled holder so that the previous article's picture
    // does not show while the new one loads.
    paramGridViewHolder.image.setImageDrawable(null);
    loadImage(paramGridViewHolder.image, localImageSize.getUrl());
  }
  
  /**
   * Unlike the grid path, no height ratio is set here, so the list layout alone decides the image
   * size.
   */
  protected void bindListImage(ArticleListAdapter.ListViewHolder paramListViewHolder, Article paramArticle)
  {
    ImageSize localImageSize = getImage(paramArticle);
    paramListViewHolder.image.setBackgroundResource(DrawableIds.image_placeholder);
    paramListViewHolder.image.setImageDrawable(null);
    loadImage(paramListViewHolder.image, localImageSize.getUrl());
  }
  
  protected void bindListItem(ArticleListAdapter.ListViewHolder paramListViewHolder, Article paramArticle)
  {
    paramListViewHolder.title.setText(paramArticle.getTitle());
    if ((this.showLead) && (!TextUtils.isEmpty(paramArticle.getLead())))
    {
      paramListViewHolder.lead.setText(paramArticle.getLead());
      paramListViewHolder.lead.setVisibility(0);
    }
    else
    {
      paramListViewHolder.lead.setVisibility(8);
    }
    bindListImage(paramListViewHolder, paramArticle);
    paramListViewHolder.itemView.setOnClickListener(ArticleClickListener.create(this, paramArticle));
  }
  
  protected void bindPlace(Article paramArticle, LinearLayout paramLinearLayout, TextView paramTextView)
  {
    // The view's layout text is used as the format pattern, so the layout text must hold a
    // placeholder such as "%s".
    if ((this.showPlace) && (hasText(paramArticle.getPlace())))
    {
      // The layout's pattern is kept in the view's tag, so binding the same holder a second time
      // formats that pattern again rather than the previous result.
      paramTextView.setText(String.format(getFormatPattern(paramTextView), new Object[] { paramArticle.getPlace() }));
      paramLinearLayout.setVisibility(0);
    }
    else
    {
      paramLinearLayout.setVisibility(8);
    }
  }
  
  protected void bindDates(Article paramArticle, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2)
  {
    // Dates are shown only when enabled and both start and end are non-empty, so an article with a
    // single date hides the whole container.
    if ((this.showDates) && (hasText(paramArticle.getEndDate())) && (hasText(paramArticle.getStartDate())))
    {
      String localEndDate;
      // With a non-empty format the formatted getters are used; otherwise the stored strings are
      // shown unchanged.
      if (!this.dateFormat.isEmpty())
      {
        paramTextView1.setText(paramArticle.getStartDateFormatted(this.dateFormat));
        localEndDate = paramArticle.getEndDateFormatted(this.dateFormat);
      }
      else
      {
        paramTextView1.setText(paramArticle.getStartDate());
        localEndDate = paramArticle.getEndDate();
      }
      paramTextView2.setText(localEndDate);
      paramLinearLayout.setVisibility(0);
    }
    else
    {
      paramLinearLayout.setVisibility(8);
    }
  }
  
  protected void bindTime(Article paramArticle, LinearLayout paramLinearLayout, TextView paramTextView)
  {
    if ((this.showTime) && (hasText(paramArticle.getTime())))
    {
      // Uses the same tag-cached pattern as bindPlace, so the time view's layout text must also
      // contain exactly the placeholder that format expects.
      paramTextView.setText(String.format(getFormatPattern(paramTextView), new Object[] { paramArticle.getTime() }));
      paramLinearLayout.setVisibility(0);
    }
    else
    {
      paramLinearLayout.setVisibility(8);
    }
  }
  
  /**
   * The bind methods set the placeholder background first; on success the background becomes
   * transparent so only the loaded picture shows, and on error nothing changes, so the placeholder
   * remains.
   */
  protected void loadImage(final ImageView paramImageView, String paramString)
  {
    this.picasso.load(paramString).into(paramImageView, new Callback()
    {
      @Override
      public void onError(Exception e) {}
      
      @Override
      public void onSuccess()
      {
        paramImageView.setBackgroundResource(DrawableIds.transparent);
      }
    });
  }
  
  /**
   * Returns null only when both the article's list image and defaultImage are null.
   */
  protected ImageSize getImage(Article paramArticle)
  {
    ImageSize localImageSize = paramArticle.getListImage();
    if (localImageSize == null) {
      localImageSize = this.defaultImage;
    }
    return localImageSize;
  }
  
  /**
   * Both null and "" count as having no text.
   */
  protected boolean hasText(String paramString)
  {
    return (paramString != null) && (!paramString.isEmpty());
  }
  
  /**
   * The first call copies the view's current text into its tag, and later calls return the tag.
   * This means the inflated text stays the pattern even after the view shows a formatted value. A
   * tag that is not a String is overwritten.
   */
  private String getFormatPattern(TextView paramTextView)
  {
    Object localTag = paramTextView.getTag();
    if (!(localTag instanceof String))
    {
      localTag = paramTextView.getText().toString();
      paramTextView.setTag(localTag);
    }
    return (String) localTag;
  }
  
  /**
   * notifyDataSetChanged makes every row be created or rebound for the new type, because the view
   * type changes along with it.
   */
  public void setLayoutType(RecyclerView paramRecyclerView, LayoutType paramLayoutType)
  {
    this.layoutType = paramLayoutType;
    if (paramLayoutType == LayoutType.TYPE_GRID) {
      paramRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
    } else {
      paramRecyclerView.setLayoutManager(new LinearLayoutManager(paramRecyclerView.getContext()));
    }
    notifyDataSetChanged();
  }
  
  public void setArticles(List<Article> paramList)
  {
    this.articles = paramList;
    notifyDataSetChanged();
  }
  
  public void setOnArticleClickListener(OnArticleClickListener paramOnArticleClickListener)
  {
    this.listener = paramOnArticleClickListener;
  }
  
  @Override
  public int getItemCount()
  {
    return this.articles.size();
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    // The view type follows the layout (TYPE_GRID 0, TYPE_LIST 1). After a switch, RecyclerView
    // therefore never hands a holder built for the other layout to onBindViewHolder, where the
    // cast would throw.
    return this.layoutType.ordinal();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramd0, int paramInt)
  {
    Article localArticle = (Article)this.articles.get(paramInt);
    if (this.layoutType == LayoutType.TYPE_GRID) {
      bindGridItem((ArticleListAdapter.GridViewHolder)paramd0, localArticle);
    } else {
      bindListItem((ArticleListAdapter.ListViewHolder)paramd0, localArticle);
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramViewGroup.getContext());
    // Decides by the layoutType field rather than the viewType argument; the two agree because
    // getItemViewType returns that field's ordinal.
    if (this.layoutType == LayoutType.TYPE_GRID) {
      return new ArticleListAdapter.GridViewHolder(localLayoutInflater.inflate(ArticleLayoutIds.item_article, paramViewGroup, false));
    }
    return new ArticleListAdapter.ListViewHolder(localLayoutInflater.inflate(ArticleLayoutIds.item_article_list, paramViewGroup, false));
  }
  
  /**
   * Every child view is looked up once, here. A child of the wrong type makes a cast throw, and a
   * missing id leaves its field null.
   */
  public static class GridViewHolder
    extends RecyclerView.ViewHolder
  {
    public DynamicHeightImageView image;
    public LinearLayout datesContainer;
    public TextView startDate;
    public TextView endDate;
    public TextView lead;
    public LinearLayout timeContainer;
    public TextView time;
    public LinearLayout placeContainer;
    public TextView place;
    public TextView title;
    
    public GridViewHolder(View paramView)
    {
      super(paramView);
      this.image = ((DynamicHeightImageView)paramView.findViewById(ViewIds.image));
      this.title = ((TextView)paramView.findViewById(ViewIds.title));
      this.lead = ((TextView)paramView.findViewById(ViewIds.lead));
      this.datesContainer = ((LinearLayout)paramView.findViewById(ViewIds.datesContainer));
      this.timeContainer = ((LinearLayout)paramView.findViewById(ViewIds.timeContainer));
      this.placeContainer = ((LinearLayout)paramView.findViewById(ViewIds.placeContainer));
      this.startDate = ((TextView)paramView.findViewById(ViewIds.startDate));
      this.endDate = ((TextView)paramView.findViewById(ViewIds.endDate));
      this.time = ((TextView)paramView.findViewById(ViewIds.time));
      this.place = ((TextView)paramView.findViewById(ViewIds.place));
    }
  }
  
  /**
   * The list layout needs only an image, a title and a lead.
   */
  public static class ListViewHolder
    extends RecyclerView.ViewHolder
  {
    public ImageView image;
    public TextView lead;
    public TextView title;
    
    public ListViewHolder(View paramView)
    {
      super(paramView);
      this.image = ((ImageView)paramView.findViewById(ViewIds.image));
      this.title = ((TextView)paramView.findViewById(ViewIds.title));
      this.lead = ((TextView)paramView.findViewById(ViewIds.lead));
    }
  }
  
  public static enum LayoutType
  {
    /**
     * The declaration order fixes the ordinals that getItemViewType uses as view types.
     */
    TYPE_GRID,  TYPE_LIST;
  }
  
  public static abstract interface OnArticleClickListener
  {
    public abstract void onArticleClick(View paramView, Article paramArticle);
  }
}
