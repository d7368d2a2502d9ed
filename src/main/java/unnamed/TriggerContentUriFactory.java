/*
 * Wraps the JobInfo.TriggerContentUri constructor, passing the Uri and flags unchanged.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class TriggerContentUriFactory {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }
}
