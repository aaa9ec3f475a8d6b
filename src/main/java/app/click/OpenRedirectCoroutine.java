package app.click;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.o_2;

import bb.p_2;

import com.torlator.lovetest.screens.main.QuestionTextFragment;

import kb.x;

import data.horoscope.AppPrefs;

/**
 * Coroutine started after the question is confirmed. Its only work is opening a saved link through
 * an ACTION_VIEW intent.
 */
@va.e_2(c = "com.torlator.lovetest.screens.main.QuestionTextFragment$onViewCreated$3$1", f = "QuestionTextFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenRedirectCoroutine extends va.g_2 implements p_2 {
    public final QuestionTextFragment fragment;

    public OpenRedirectCoroutine(QuestionTextFragment questionTextFragment, ta.d<? super OpenRedirectCoroutine> dVar) {
        super(dVar);
        this.fragment = questionTextFragment;
    }

    @Override
    public final ta.d<qa.i_2> a(Object obj, ta.d<?> dVar) {
        return (ta.d<qa.i_2>) (ta.d) new OpenRedirectCoroutine(this.fragment, (ta.d) dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenRedirectCoroutine) (Object) a((x) obj, (ta.d) obj2)).g(qa.i_2.a);
    }

    @Override
    public final Object g(Object obj) {
        s7.b_2.J(obj);
        o_2 parentActivity = this.fragment;
        int defaultIndex = QuestionTextFragment.INITIAL_INDEX;
        parentActivity.getClass();
        String value1 = AppPrefs.getString("rm_dm", "");
        String value2 = AppPrefs.getString("rm_rest", "");
        // Opens the stored click link only when both the host and the key are saved
        if (!cb.g_2.a(value1, "") && !cb.g_2.a(value2, "")) {
            // Values are appended as stored, with no encoding. A key containing & or # would
            // change the query.
            StringBuilder append = new StringBuilder().append("https://").append(value1).append("/click.php?key=").append(value2);
            parentActivity.Z(new Intent("android.intent.action.VIEW", Uri.parse(append.toString())));
        }
        return qa.i_2.a;
    }
}
