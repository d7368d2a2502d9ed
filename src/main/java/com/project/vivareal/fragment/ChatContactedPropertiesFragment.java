/*
 * Hosts the chat list as a child fragment and watches the child fragment manager so that each
 * opened conversation clears its badge. onCreate registers the lifecycle callback before any child
 * exists, so the first chat opened is already seen; onViewCreated then adds ChatsFragment with the
 * user's id and access token, only on first creation.
 */
package com.project.vivareal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.project.vivareal.R;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.controllers.UserController;
import com.project.vivareal.manager.BadgeManager;

import app.chat.ui.ChatsFragment;

import com.jalderex.chat.features.messages.ui.MessagesFragment;

/**
 * The contacted screen's chat tab: the signed-in user's chats, signed in to the chat backend with
 * the session token.
 */
public class ChatContactedPropertiesFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening a chat reads its message badge
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                // recursive is false, so only fragments added directly to this child manager are
                // seen, and a MessagesFragment nested deeper wouldn't mark its chat read.
                // onFragmentStarted fires on every start, so returning to a chat reads its badge
                // again.
                if (fragment instanceof MessagesFragment) {
                    BadgeManager.getInstance().read(((MessagesFragment) fragment).getChatId());
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacted_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation: after a restore, the child manager already holds the
        // ChatsFragment it recreated, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            // getUser() and getAccountToken() are used directly, so this tab must be shown only to
            // a signed-in user who holds an account token.
            UserController userController = VivaApplication.getInstance().getUserController();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.contacted_chat_container, ChatsFragment.Companion.newInstance(
                            userController.getUser().getId(), userController.getAccountToken().getAccessToken()))
                    .commit();
        }
    }
}
