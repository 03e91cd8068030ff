/*
 * Shows loading and error states while its presenter downloads a file, then hands that file to
 * another installed app for viewing. The url, file name and title travel as intent extras; onStart
 * asks the presenter for that url. setData exposes the result through a FileProvider content URI
 * and starts a viewer for result, and the activity finishes when the viewer returns.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceActivity;
import app.resources.ThrowableMessageProvider;
import app.resources.ToastUtils;
import no.dravanor.loyaltyapp.components.articles.ArticleLayoutIds;
import no.dravanor.loyaltyapp.components.articles.ArticleStringIds;
import no.dravanor.loyaltyapp.components.articles.ViewIds;
import no.dravanor.loyaltyapp.components.articles.di.ArticleComponentProvider;
import no.dravanor.loyaltyapp.components.articles.di.component.DaggerFilePreviewComponent;
import no.dravanor.loyaltyapp.components.articles.di.component.FilePreviewComponent;
import no.dravanor.loyaltyapp.components.articles.di.module.ArticleCategoriesModule;

public class FilePreviewActivity extends MvpLceActivity<View, ArticleFile, FilePreviewView, FilePreviewPresenter>
        implements FilePreviewView {

    /**
     * Not private, so a members injector such as FilePreviewMembersInjector can assign it;
     * getErrorMessage reads it.
     */
    ThrowableMessageProvider errorMessages;

    private String fileUrl;
    private String fileName;
    private FilePreviewComponent component;
    /** The loading view, as the LCE base class finds it too. */
    private View loadingContainer;

    public static Intent createIntent(Context context, String url, String filename, String title) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("filename", filename);
        intent.putExtra("title", title);

        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate, because the base class obtains the presenter through
        // createPresenter, which reads component.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(ArticleLayoutIds.activity_file_preview);

        initViews();

        // Read here so that loadData, first run from onStart after onCreate, has the values.
        fileUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("filename");
        String title = getIntent().getStringExtra("title");

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);

    }

    private void initViews() {
        // loadingView and errorView are fields inherited from the LCE base class, assigned here
        // from ViewIds.
        loadingView = findViewById(ViewIds.loadingView);
        errorView = (TextView) findViewById(ViewIds.errorView);
        loadingContainer = findViewById(ViewIds.loadingView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen requests the file again.
        loadData(false);
    }

    private void injectDependencies() {
        if (component == null) {
            DaggerFilePreviewComponent.Builder builder = DaggerFilePreviewComponent.newBuilder();
            builder.setArticleComponentDependencies(ArticleComponentProvider.getComponent(getApplication()));
            builder.setModule(new ArticleCategoriesModule(this));
            component = builder.build();
        }

        component.inject(this);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return this.errorMessages.toMessage(e);
    }

    @Override
    public FilePreviewPresenter createPresenter() {
        return component.getPresenter();
    }

    @Override
    public void setData(ArticleFile content) {
        openFile(content.getFile(), content.getMimeType());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        FilePreviewPresenter presenter = getPresenter();
        presenter.loadFile(fileUrl, fileName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the viewer started in openFile. The activity closes once that viewer
        // returns, whatever the result code.
        if (requestCode == 1) {
            finish();
        }
    }

    /**
     * The second parameter, named url, receives the mime type from setData and becomes the intent
     * type.
     */
    private void openFile(File file, String url) {
        // The authority is the package name, so a FileProvider must be declared with that
        // authority and with a path that covers file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, url);
        // Lets the receiving app read the content URI without broader file access.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager pm = getPackageManager();
        // An empty match list means no app can open this type; a toast is shown and the activity
        // stays open.
        List<ResolveInfo> appsList = pm.queryIntentActivities(intent, 0);
        boolean install = appsList.size() > 0;
        if (install) {
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.showToastById(getApplicationContext(), ArticleStringIds.articles__error__file_preview_not_available, Toast.LENGTH_LONG);
        }
    }
}
