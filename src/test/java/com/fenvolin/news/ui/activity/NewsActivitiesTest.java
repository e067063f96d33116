/*
 * Checks two news screens opened through their routes: the article detail, which shows what it is
 * handed in its intent, and the snapshot form, which refuses short content and then releases a
 * title, text and uploaded photo to the server. The snapshot test logs a user in, drives the form
 * through its binding and view model, and reads the released block and the stored file back from
 * the server. The teardown logs out and resets the router so neither test leaves a user or route
 * state behind.
 */
package com.fenvolin.news.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.basemodule.model.ConfigBlock;
import com.fenvolin.news.databinding.ActivityNewsDetailBinding;
import com.fenvolin.news.databinding.ActivityNewsSubmitBinding;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import standin.ApiStandIn;
import standin.HomeEndpoints;

/**
 * The news screens of their routes: an article's detail, and the snapshot a user releases.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivitiesTest {

    /**
     * JUnit makes a new instance for each test method, so this is fetched again per test; its
     * files map is what the photo upload fills.
     */
    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @Test
    public void detailShowsTheArticleItWasGiven() {
        ConfigBlock article = new ConfigBlock();
        article.setTitle("站台积水已清理");
        article.setArticleAuthor("13900003333");
        article.setUpdateTime("2024-02-01 10:00:00");
        article.setDescription("人民路站台积水已于今晨清理完毕。");
        article.setBannerImageUrl("https://img.example/1.png,https://img.example/2.png");
        // The article travels as a serializable extra under "news_detail", so the detail renders
        // it without any network call.
        ARouter.getInstance().build("/uniapp_module/NewsDetailActivity").withSerializable("news_detail", article).navigation();
        ActivityNewsDetailBinding b = ((NewsDetailActivity) Screens.next()).mBinding;

        assertEquals("站台积水已清理", b.tvTitleDetail.getText().toString());
        // The author's mobile is shown with its middle four digits masked, keeping the first three
        // and the last four.
        assertEquals("139****3333", b.tvFromDetail.getText().toString());
        assertEquals("人民路站台积水已于今晨清理完毕。", b.tvContentDetail.getText().toString());
        // The banner string holds two comma-separated URLs, so the second image view shows and the
        // third stays hidden.
        assertEquals(View.VISIBLE, b.ivSecDetail.getVisibility());
        assertEquals(View.GONE, b.ivThdDetail.getVisibility());
    }

    @Test
    public void snapshotNeedsFiftyCharactersAndIsReleasedWithItsPhoto() throws Exception {
        Server.login("13900005555");
        ARouter.getInstance().build("/uniapp_module/NewsSubmitActivity").navigation();
        NewsSubmitActivity screen = (NewsSubmitActivity) Screens.next();
        ActivityNewsSubmitBinding b = screen.mBinding;
        // The button is off while both fields are empty and comes on once title and content have
        // text; the length rule is only checked on tap.
        assertFalse(b.btSubmit.isEnabled());
        b.etTitle.setText("人民路站台积水");
        b.etContent.setText("站台积水严重，请尽快处理。");
        assertTrue(b.btSubmit.isEnabled());
        b.btSubmit.performClick();
        assertEquals("内容须不少于50字", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("snapshot", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 9};
        Files.write(photo.toPath(), bytes);
        // The photo goes straight to the view model's upload, skipping the picker; the wait ends
        // once the upload list's adapter reports two items.
        screen.getMViewModel().uploadImage(photo);
        Hall.waitFor("the photo tile", () -> b.rvUploadPic.getAdapter().getItemCount() == 2);

        // 54 characters counting punctuation, past the 50 the earlier toast asks for.
        String content = "人民路公交站台自昨晚起积水严重，候车乘客需要绕行到机动车道上车，存在安全隐患，希望相关部门尽快安排排水处理。";
        b.etContent.setText(content);
        b.btSubmit.performClick();
        Hall.waitFor("the release", screen::isFinishing);
        Map<String, Object> released = HomeEndpoints.blocks(server, "MODE46").get(0);
        assertEquals("人民路站台积水", released.get("title"));
        assertEquals(content, released.get("description"));
        String url = (String) released.get("bannerImageUrl");
        // The banner URL's last path segment is the stored file's name, so its bytes must match
        // the ones written above.
        assertArrayEquals(bytes, server.files.get(url.substring(url.lastIndexOf('/') + 1)));
    }
}
