/*
 * Drives a two-page ViewPager2 form. Binding a page attaches a watcher that copies its input into
 * question or email as the user types, then wires the page's button. The first page's button moves
 * the pager to page 1; the second passes this adapter to a ChooseListClickListener. Each position
 * is its own view type, so onCreateViewHolder inflates the layout at that index in pages.
 */
package questions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.startup.ChooseListClickListener;

/**
 * Pages of the question screen: the question text, then the e-mail. The text page's button moves
 * to the e-mail page; the e-mail page's button checks the e-mail and submits through the presenter.
 */
public final class QuestionPagerAdapterHost extends RecyclerView.Adapter<QuestionPagerAdapterHost.PageHolder> {

    /** What the question screen does with the form. */
    public interface Host {
        void submitForm(String text, String email);

        void showError(int messageId);
    }

    /** The page layouts, in order. */
    public static final ArrayList<Integer> pages = new ArrayList<>(Arrays.asList(R.layout.page_question_text, R.layout.page_question_email));
    /** The input of each page, in the same order. */
    public static final ArrayList<Integer> ids = new ArrayList<>(Arrays.asList(R.id.questionText, R.id.emailText));

    public final MainActivity activity;
    public final ViewPager2 viewPager;
    public final Host presenter;
    /**
     * These start empty and hold the latest text of each input, so they can be read before the
     * user types.
     */
    public String question = "";
    public String email = "";

    public QuestionPagerAdapterHost(MainActivity activity, ViewPager2 viewPager, Host presenter) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(activity).inflate(pages.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, final int position) {
        // The input is found by the id at the same index, so pages and ids must keep the same
        // length and order.
        View page = holder.itemView;
        ((EditText) page.findViewById(ids.get(position))).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is the one captured at bind time, so page 0 writes question and every
                // other page writes email.
                if (position == 0) {
                    question = s.toString();
                } else {
                    email = s.toString();
                }
            }
        });
        if (position == 0) {
            // This only switches page; nothing is checked before the e-mail page is shown.
            page.findViewById(R.id.nextButton).setOnClickListener(v -> viewPager.setCurrentItem(1));
        } else {
            // Hands this adapter, and so its question and email fields, to the listener.
            page.findViewById(R.id.sendButton).setOnClickListener(new ChooseListClickListener(3, this));
        }
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(View itemView) {
            super(itemView);
        }
    }
}
