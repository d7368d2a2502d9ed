/*
 * Refreshes a stored User from the account API. A queued job fetches the profile, copies the name,
 * the id and the first email and phone onto the User given at construction, saves that User to
 * system preferences, and then posts a sticky UpdateProfileEvent. loadProfile() returns its
 * response directly, so the save and the event happen only after a response arrives.
 */
package com.project.vivareal.job;

import com.path.android.jobqueue.Params;
import com.project.vivareal.VivaApplication;
import com.project.vivareal.core.jobs.BaseJob;
import com.project.vivareal.core.net.responses.AccountResponse;
import com.project.vivareal.core.net.services.AccountService;
import com.project.vivareal.pojos.Email;
import com.project.vivareal.pojos.PhoneNumber;
import com.project.vivareal.pojos.User;
import com.project.vivareal.util.events.UpdateProfileEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoadProfileJob extends BaseJob {

    public static final int PRIORITY = 1;

    private User user;

    public LoadProfileJob(User user) {
        // Params built at PRIORITY 1; the job waits for a network and survives a restart.
        super(new Params(PRIORITY).requireNetwork().persist());
        this.user = user;
    }


    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        AccountService accountService = VivaApplication.getInstance()
                .getAccountApiRestAdapter()
                .create(AccountService.class);

        AccountResponse response = accountService.loadProfile();

        user.setName(response.getName());
        user.setId(response.getUuid());

        List<Email> emails = response.getEmails();

        // A null or empty list leaves the User's current email unchanged, and only the first entry
        // is used; the phone list below is handled the same way.
        if (emails != null && emails.size() > 0)
            user.setEmail(emails.get(0).getEmail());

        List<PhoneNumber> phones = response.getPhones();

        if (phones != null && phones.size() > 0)
            user.setPhoneNumber(phones.get(0).getNumber());

        VivaApplication.getInstance().getSystemPreferences()
                .saveUser(user);

        // Posted sticky after the save, so a subscriber that registers later still receives the
        // latest update.
        EventBus.getDefault().postSticky(new UpdateProfileEvent());
    }

    @Override
    public void onCancel() {

    }
}
