/*
 * Tracks in-flight SBq9 jobs per GlideCacheKey in two maps. For add and remove, the boolean from
 * the job's own PFD() picks onlyCacheJobs when true and jobs otherwise, while getJob takes that
 * boolean from the caller. addJob overwrites any job already stored under the key, and getAll
 * exposes only the jobs map, read-only.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.engine.SBq9;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Jobs {
    public final Map<GlideCacheKey, SBq9<?>> jobs = new HashMap<>();
    public final Map<GlideCacheKey, SBq9<?>> onlyCacheJobs = new HashMap<>();

    public void removeJob(GlideCacheKey key, SBq9<?> engineJob) {
        Map<GlideCacheKey, SBq9<?>> jobMap = getJobMap(engineJob.PFD());
        // Removes only when the stored job equals this one, so a different job registered later
        // under the same key stays.
        if (engineJob.equals(jobMap.get(key))) {
            jobMap.remove(key);
        }
    }

    public SBq9<?> getJob(GlideCacheKey key, boolean onlyRetrieveFromCache) {
        return getJobMap(onlyRetrieveFromCache).get(key);
    }

    public final Map<GlideCacheKey, SBq9<?>> getJobMap(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache ? onlyCacheJobs : jobs;
    }

    public void addJob(GlideCacheKey key, SBq9<?> job) {
        getJobMap(job.PFD()).put(key, job);
    }

    @VisibleForTesting
    public Map<GlideCacheKey, SBq9<?>> getAll() {
        return Collections.unmodifiableMap(jobs);
    }
}
