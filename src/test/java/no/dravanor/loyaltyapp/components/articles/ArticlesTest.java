/*
 * Robolectric tests for the article screens of one collection, run against a StandinServer and
 * ArticlesTestApp, whose static apiType and apiKey choose the API flavour and key. setUp clears
 * those statics, puts the collection back to "events", nulls ArticleComponentProvider's cached
 * component by reflection and makes Rx IO work run immediately. A test can therefore change a
 * static before its first open and have the screen built with that setting. Helpers open a screen
 * with an AppCompat theme, drain the main looper, and walk the view tree depth-first to read row
 * titles or tap a row. titles(screen) is public for use by other tests.
 */
package no.dravanor.loyaltyapp.components.articles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.article.FilePreviewActivity;
import no.dravanor.loyaltyapp.components.articles.article.WebDetailsActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleViewPreferences;
import no.dravanor.loyaltyapp.components.articles.di.ArticleComponentProvider;
import no.dravanor.loyaltyapp.components.networking2.NetworkErrorResources;
import no.dravanor.loyaltyapp.southbay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandinServer;

/** The article screens of one collection against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ArticlesTestApp.class)
public class ArticlesTest {

    /** One collection's screen, as the app's drawer items open them (events unless a test says). */
    public static class EventsScreen extends ArticleCategoriesActivity {
        /**
         * A static field, so it outlives each test; setUp puts it back to "events" and a test may
         * change it before opening the screen.
         */
        static String collection = "events";

        @Override
        protected String getCollectionUrl() {
            return collection;
        }
    }

    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        ArticlesTestApp.apiType = null;
        ArticlesTestApp.apiKey = null;
        EventsScreen.collection = "events";
        // The provider's component is cached in a static field. Nulling it makes the next screen
        // build a new one with this test's apiType and apiKey instead of an earlier test's.
        Field component = ArticleComponentProvider.class.getDeclaredField("component");
        component.setAccessible(true);
        component.set(null, null);
        server = new StandinServer();
        server.start();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void listsTheCollectionThroughTheScraperApiTypes() throws Exception {
        for (ArticleConfig.ArticleApiType type : new ArticleConfig.ArticleApiType[] {
                ArticleConfig.ArticleApiType.ScraperApi, ArticleConfig.ArticleApiType.ScrapperLoyaltyAPi}) {
            // Each pass first stops the previous server and reruns setUp, so the type is set on a
            // cleared component and a fresh server. On the first pass this stops the server
            // started by @Before.
            tearDown();
            setUp();
            // Set after setUp has cleared the component and before open, so the screen built on
            // the next line uses this type.
            ArticlesTestApp.apiType = type;
            ArticleCategoriesActivity news = open(EventsScreen.class);
            // With both API types the collection has a single category, which gives one page and
            // hides the tabs.
            assertEquals(1, ((ViewPager) news.findViewById(ViewIds.contentView)).getAdapter().getCount());
            assertEquals(View.GONE, news.findViewById(ViewIds.tabs).getVisibility());
            assertEquals(List.of("The new cinema opens", "Opening hours at Christmas"), titles(news));
        }
    }

    @Test
    public void gridOrListIsSwitchedAndRemembered() throws Exception {
        ArticleCategoriesActivity screen = open(EventsScreen.class);
        assertTrue(((Toolbar) screen.findViewById(ViewIds.toolbar)).getMenu().findItem(ViewIds.toggle_articles_view).isVisible());
        assertTrue(recycler(screen).getLayoutManager() instanceof LinearLayoutManager);

        // The menu toggle switches the list to a staggered grid and saves the choice in
        // ArticleViewPreferences.
        shadowOf(screen).clickMenuItem(ViewIds.toggle_articles_view);
        idle();
        assertTrue(ArticleViewPreferences.isGridView(screen));
        assertTrue(recycler(screen).getLayoutManager() instanceof StaggeredGridLayoutManager);

        // A new screen reads the saved preference, so it starts as a grid without another toggle.
        ArticleCategoriesActivity reopened = open(EventsScreen.class);
        assertTrue(recycler(reopened).getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void anArticleOpensWithTheApiHeaders() throws Exception {
        ArticleCategoriesActivity screen = open(EventsScreen.class);
        click(screen, "Christmas choir");

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebDetailsActivity.class.getName(), intent.getComponent().getClassName());
        String page = server.baseUrl() + "articles/pages/choir.html";
        // The "url" extra is a java.net.URI, so it is compared with URI.create of the page address
        // rather than with a string.
        assertEquals(URI.create(page), intent.getSerializableExtra("url"));

        WebDetailsActivity details = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        idle();
        // The WebView is found through the contentView id of that ViewIds class, not the articles
        // one.
        WebView web = details.findViewById(h.a.a.a.locale.ViewIds.contentView);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The page load carries the API key in the X-Api-Key header.
        assertEquals("standin-articles-key", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Api-Key"));
        assertEquals("Christmas choir", details.getSupportActionBar().getTitle().toString());

        // The query string has two parameters, so the check below shows that it survives whole
        // inside the viewer URL.
        String pdf = server.baseUrl() + "articles/files/kids-programme.pdf?lang=en&size=a4";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pdf);
        // The client does not load the PDF directly; it loads a docs.google.com viewer whose "url"
        // parameter is the full PDF address, query included, with embedded=true.
        android.net.Uri viewer = android.net.Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("docs.google.com", viewer.getHost());
        assertEquals(pdf, viewer.getQueryParameter("url"));
        assertEquals("true", viewer.getQueryParameter("embedded"));

        // An event link whose article id is no number is dropped, and the page stays.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page + "?mobile_event_type=share&article_id=choir&slug=christmas-choir");
        assertFalse(details.isFinishing());
    }

    @Test
    public void anAttachedFileIsDownloadedAndHandedToAViewer() throws Exception {
        // Robolectric's MimeTypeMap holds no mappings by default, so "pdf" is mapped here so the
        // app can work out the file's type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        ArticleCategoriesActivity screen = open(EventsScreen.class);
        ((ViewPager) screen.findViewById(ViewIds.contentView)).setCurrentItem(1);
        idle();
        click(screen, "Kids programme");
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The download is expected in the cache directory under articles, named by the article
        // title with a .pdf extension.
        File cached = new File(screen.getCacheDir(), "articles/Kids programme.pdf");
        Intent view = new Intent(Intent.ACTION_VIEW);
        // The content URI encodes the file name, so the space in "Kids programme.pdf" becomes %20;
        // the resolve info is registered for this exact intent.
        view.setDataAndType(android.net.Uri.parse("content://no.dravanor.loyaltyapp.southbay/articles/"
                + android.net.Uri.encode("Kids programme.pdf")), "application/pdf");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "pdf.viewer";
        viewer.activityInfo.name = "pdf.viewer.Main";
        // Without a registered activity for that data and type, the package manager would find no
        // viewer for the file.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(view, viewer);

        FilePreviewActivity activity = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        idle();
        // The preview screen hands the file on with startActivityForResult, so the intent comes
        // from the started-for-result record.
        Intent handedOn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(view.getData(), handedOn.getData());
        assertEquals("application/pdf", handedOn.getType());
        // The cached bytes must equal the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/articles/files/kids-programme.pdf")),
                Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void aMissingKeyIsRefusedAndTheErrorShown() throws Exception {
        // An empty key is sent as is, and the server's refusal appears as the unauthorized error
        // text.
        ArticlesTestApp.apiKey = "";
        ArticleCategoriesActivity screen = open(EventsScreen.class);
        TextView error = screen.findViewById(ViewIds.errorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(screen.getString(NetworkErrorResources.unauthorized_error), error.getText().toString());
    }

    @Test
    public void anEmptyCollectionAndAnUnreachableServerShowTheirStates() throws Exception {
        // The "movies" collection exists but has no categories, so the screen shows the empty
        // message in its error view.
        EventsScreen.collection = "movies";
        TextView empty = open(EventsScreen.class).findViewById(ViewIds.errorView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(empty.getContext().getString(ArticleStringIds.article_categories_empty), empty.getText().toString());

        // With the server stopped, the request fails and the error view shows the unknown error
        // text.
        server.stop();
        TextView error = open(EventsScreen.class).findViewById(ViewIds.errorView);
        assertEquals(error.getContext().getString(ArticleStringIds.error_unknown), error.getText().toString());
    }

    private static <T extends ArticleCategoriesActivity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        // The theme is set on the activity instance before setup, so it is in place when the
        // activity is created.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs everything queued on the main looper, including results posted back from Rx work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView recycler(ArticleCategoriesActivity screen) {
        return screen.findViewById(ViewIds.recycler);
    }

    /**
     * Depth-first over the tree; only TextViews with the title id are added, in child order, into
     * the shared list.
     */
    private static List<String> titles(View view, List<String> found) {
        if (view instanceof TextView && view.getId() == ViewIds.title) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    public static List<String> titles(ArticleCategoriesActivity screen) {
        return titles(screen.findViewById(ViewIds.contentView), new ArrayList<>());
    }

    /** Taps the article row showing the title. */
    private static void click(ArticleCategoriesActivity screen, String title) {
        // find gives the TextView holding the title. The loop climbs to the nearest ancestor with
        // a click listener, which is the row, so the title must be on screen.
        View view = find(screen.findViewById(ViewIds.contentView), title);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the title exactly, or
     * null when none matches.
     */
    private static View find(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
