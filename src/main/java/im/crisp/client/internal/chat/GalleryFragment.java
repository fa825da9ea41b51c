/*
 * Shows one attachment full size. newInstance stores the attachment in the fragment arguments, and
 * onCreateView reads it back, shows its name, loads a preview through the shared image cache and
 * wires the open and close buttons. Close goes through the chat-actions singleton.
 */
package im.crisp.client.internal.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import im.crisp.client.internal.data.Attachment;
import im.crisp.client.internal.image.ImageCache;
import im.crisp.client.internal.matrix.MatrixImageView;
import im.crisp.client.internal.tasks.ChatActions;

/** A file of the conversation shown whole, with its name; "open" hands it to another app. */
public final class GalleryFragment extends Fragment {

    private static final String ATTACHMENT_KEY = "attachment";

    public static GalleryFragment newInstance(@NonNull Attachment attachment) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        // Arguments are restored by the framework when the fragment is recreated, so the
        // attachment survives that, where a plain field would not.
        args.putSerializable(ATTACHMENT_KEY, attachment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.crisp_fragment_gallery, container, false);
        // requireArguments throws if the fragment was built without arguments. The cast expects
        // the stored value to be an Attachment, as newInstance puts it.
        Attachment attachment = (Attachment) requireArguments().getSerializable(ATTACHMENT_KEY);
        MatrixImageView imageView = v.findViewById(R.id.crisp_image_gallery);
        TextView nameView = v.findViewById(R.id.crisp_text_gallery);
        nameView.setText(attachment.getName());
        ImageCache cache = ImageCache.getInstance();
        // With no cache instance or no URL, the image view stays empty, but the name and both
        // buttons still work.
        if (cache != null && attachment.getUrl() != null) {
            cache.loadPreview(imageView, attachment.getUrl());
        }
        v.findViewById(R.id.crisp_button_gallery_open).setOnClickListener(b -> attachment.open(requireContext()));
        v.findViewById(R.id.crisp_button_gallery_close).setOnClickListener(b -> ChatActions.getInstance().closeGallery());
        return v;
    }
}
