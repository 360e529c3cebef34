/*
 * Lets the user pick files from several sources, one FileFragment page for each FileSource that
 * has a folder, and returns the selection to the caller. Text typed in the search box goes through
 * subject, is debounced, and is passed to whichever page fragment points at. Changing tabs moves
 * fragment and refreshes the selection hint. Confirm sends the current page's selection back with
 * result code 5. Back first clears a search, then lets the page walk up its folders, and closes
 * only from a page's root.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.bean.FilePagerAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.enumUtils.FileEnum;
import com.renvibex.moldyun.utils.fileLoad.FileData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*从系统资源中选择文件*/
public class FileManagerActivity extends BaseActivity {

    private FileManagerActivity mThis;
    private TextView mTitle,mConfirm,mHintSize;
    private ImageView mIv_back;
    public ImageView mSearchDelete;
    private ViewPager mViewPage;
    private TabLayout mTab;
    private List<FileFragment> fragmentList;
    /**
     * The page that search, hints, confirm and the back key act on.
     */
    private FileFragment fragment;
    public EditText mSearchInput;
    /*默认最开始的路径*/
    private String defPath="";
    /*全部文件*/
    private List<FileData> files;
    /*最大选择数量*/
    public int maxSele =9;
    private Disposable searchDisposable;

    @Override
    public int setview() {
        return R.layout.activity_file_manager;
    }

    @Override
    public void findview() {
        mIv_back=findViewById(R.id.iv_back);
        mTitle=findViewById(R.id.title_name);
        mViewPage=findViewById(R.id.fileM_vp);
        mTab=findViewById(R.id.fileM_tab);
        mHintSize=findViewById(R.id.fileM_sizeHint);
        mConfirm=findViewById(R.id.fileM_confirm);
        mSearchInput=findViewById(R.id.search_input);
        mSearchDelete=findViewById(R.id.search_delete);
    }

    @Override
    public void init() {
        Intent intent=getIntent();
        if (intent!=null){
            // This replaces the default of 9 with the extra, which falls back to 0;
            // getSeleFileHint treats 0 as no limit.
            maxSele=intent.getIntExtra(Global.IT_SELE_FILE_MAX_COUNT,0);
        }
        defPath= UserManager.getInstances(mThis).getFileSelePath();
        if (StringUtil.isNotNUllEmpty(defPath)){
            // Keeps only the folder of the last selected file, e.g. "/a/b/c.txt" gives "/a/b".
            defPath=defPath.substring(0,defPath.lastIndexOf("/"));
            /*新增最近打开*/
            FileEnum.FileSource.最近打开.setPath(defPath);
        }
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText("文件选择器");
        mThis=this;
        initPublishSubject();
    }

    @Override
    public void setEvents() {
        mTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match fragmentList indexes because tabs and pages are built
                // together in initFragment.
                fragment=fragmentList.get(tab.getPosition());
                setHintSize();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        /*监听文件夹搜索*/
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit feeds subject; the delete icon is visible only while there is text.
                subject.onNext(s.toString());
                mSearchDelete.setVisibility(StringUtil.isNotNUllEmpty(s.toString())?View.VISIBLE:View.GONE);
            }
        });

        // debounce(500 ms) passes on only text left unchanged for half a second, so typing "abc"
        // quickly searches once for "abc". Results are moved to the main thread because searchFile
        // updates views.
        searchDisposable = subject
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Kept so the back key can tell a search is active.
                        keyWord= (String) o;
                        if (fragment!=null){
                            fragment.searchFile(keyWord);
                        }
                    }
                });

        // Clearing the text runs through afterTextChanged and the debounced search, so the page
        // lists its current folder again.
        mSearchDelete.setOnClickListener(v -> mSearchInput.setText(""));

        mConfirm.setOnClickListener(v -> {
            // Only the current page's selection is returned; selections made on other tabs are
            // not.
            if (fragment!=null&&fragment.getSeleFiles()!=null&&fragment.getSeleFiles().size()!=0){
                Intent intent=getIntent();
                intent.putExtra(Global.IT_SELE_FILE,(Serializable) fragment.getSeleFiles());
                // The caller receives the list as a Serializable extra under Global.IT_SELE_FILE.
                setResult(5,intent);
                mThis.finish();
            }else {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.hint_ps_seleFile));
            }
        });
        mIv_back.setOnClickListener(v -> {
            mThis.finish();
        });
    }

    public void setHintSize() {
        // An empty hint means getSeleFileHint dropped an over-limit file, so the old text stays.
        if (fragment!=null&&!fragment.getSeleFileHint().isEmpty()){
            mHintSize.setText(fragment.getSeleFileHint());
        }
    }

    @Override
    protected void loadDown() {
        initFragment();
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            // Disposing stops debounced searches from reaching a destroyed activity.
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Builds one fragment per FileSource with a folder, in enum order. The 模云 path is set before
     * the loop so its fragment receives it.
     */
    private void initFragment(){
        if (fragmentList==null){
            fragmentList=new ArrayList<>();
        }
        fragmentList.clear();
        mViewPage.removeAllViews();
        mTab.removeAllTabs();
        // Pages that the system remade after a rotation come back through the no-argument
        // constructor, without their path; they are dropped and the pages are built anew below.
        for (Fragment old : getSupportFragmentManager().getFragments()){
            getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        }
        List<String> mFileTitle=new ArrayList<>();

        FileEnum.FileSource.模云.setPath(MyApplication.filepath);

        for (FileEnum.FileSource source : FileEnum.FileSource.values()){
            // A source with no folder, such as 最近打开 before a recent file is known, gets no tab.
            if (source.getPath()==null) continue;
            fragmentList.add(FileFragment.newInstance(source.getPath(),mThis));
            mFileTitle.add(source.getName());
        }

        FilePagerAdapter adapter=new FilePagerAdapter(getSupportFragmentManager(),fragmentList,mFileTitle);

        mViewPage.setAdapter(adapter);
        mTab.setupWithViewPager(mViewPage);
        adapter.notifyDataSetChanged();
            // The first page is the target until a tab is selected.
            fragment=fragmentList.get(0);
    }

    private String keyWord="";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            // A back press during a search only empties the search box, without calling super.
            if (StringUtil.isNotNUllEmpty(keyWord)){
                mSearchInput.setText("");
                return false;
            }
            // Otherwise the page steps up one folder, and super handles the key only once the page
            // is at its root.
            return fragment.isBackUi()?super.onKeyDown(keyCode, event):false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
