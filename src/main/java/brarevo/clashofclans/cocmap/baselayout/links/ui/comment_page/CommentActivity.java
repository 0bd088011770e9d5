/*
 * Shows a comment screen with a fixed list in a RecyclerView and a send button that calls the
 * CommentPresenter. The presenter answers through the CommentView callbacks. setName opens a
 * dialog with the name prefilled and a comment box, whose send row passes both texts to
 * presenter.saveComment. showMessage reports the outcome, and invalidText belongs to the most
 * recently opened dialog.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.comment_page;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.base.BaseActivity;

import app.comment.CommentAdapter;
import app.comment.CommentPresenter;
import app.comment.CommentView;

// CommentActivity: màn hình bình luận, mở hộp thoại để gửi nhận xét
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentView {
    public Toolbar toolbar;
    public Button sendButton;
    public RecyclerView commentList;

    public TextView invalidText;
    public CommentAdapter adapter;
    public ArrayList<String> comments;

    @Override
    public void createPresenter() {
        presenter = new CommentPresenter(this);
    }

    // Khởi tạo các components
    @Override
    public void initViews() {
        // getSupportActionBar() may be null, so the title and up-arrow setup are skipped in that case.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.comment_tittle));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Tapping send only calls presenter.loadName; the comment dialog is built in setName, not
        // here.
        sendButton.setOnClickListener(view -> presenter.loadName());
        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentList.setHasFixedSize(true);

        // Danh sách cố định gồm bốn mục
        comments = new ArrayList<>();
        comments.add("A");
        comments.add("A");
        comments.add("A");
        comments.add("A");

        adapter = new CommentAdapter(this, comments);
        commentList.setAdapter(adapter);

    }

    @Override
    public void setName(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_comment, null);

        EditText nameText = view.findViewById(R.id.edt_name);
        nameText.setText(name);

        EditText commentText = view.findViewById(R.id.edt_comment);
        LinearLayout send = view.findViewById(R.id.linear_send);
        // invalidText is reassigned for each dialog, so showMessage writes into the latest one and
        // needs setName to have run before it receives a non-empty message.
        invalidText = view.findViewById(R.id.text_invalid);

        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }
        dialog.show();

        send.setOnClickListener(v -> {
            String userName = nameText.getText().toString();
            String userComment = commentText.getText().toString();
            // The dialog closes only when both fields are non-empty, but saveComment runs on every
            // tap. With an empty name or comment the dialog stays open while the presenter still
            // receives the texts.
            if (!userName.equals("") && !userComment.equals("")) {
                dialog.dismiss();
            }
                presenter.saveComment(userName, userComment);
        });

    }

    // Đưa thông báo về việc kiểm tra thông tin (đúng thiếu)
    @Override
    public void showMessage(String message) {
        // An empty message means success and shows a thank-you snackbar; any other text is shown
        // in the dialog's invalidText.
        if (message.equals("")) {
            showSnackbar(getString(R.string.thank_for_comment));
            return;
        }
        invalidText.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
