package unnamed

import java.io.File
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import studio.daldefen.ottnavigator.BaseApplication

object NetfsImageCache {

    val objectCache = ThreadSafeCache<String, Any>(3)
    val longCache = ThreadSafeCache<Int, Long>(3)

    var cacheCount = 0

    fun getNetfsCacheDir(): File {
        return File(BaseApplication.instance!!.cacheDir, "netfs-img")
    }

    fun trimCache() {
        // listFiles gives null when the directory is missing or unreadable, and then nothing is
        // trimmed.
        val files = getNetfsCacheDir().listFiles() ?: return
        // Trimming starts only at 3000 files and cuts back to 1500, so deletions happen in batches
        // rather than on every call.
        if (files.size < 3000) return
        // Sorted ascending by last-modified time so the oldest come first; with 3200 files, the
        // 1700 oldest are deleted.
        val sorted = files
            .map { KotlinPair(it, it.lastModified()) }
            .sortedWith { wa, wb -> BitOps.compareLong(wa.second, wb.second) }
        // Delete the oldest files so that only the newest 1500 remain
        for (t in sorted.take(files.size - 1500)) {
            t.first.delete()
        }
    }

    /**
     * The local copy of a netfs:// image (ImageUrlBuilder.fetch reads it from its source), kept in
     * the netfs-img cache folder under the MD5 of its URL; null when the source has no such file.
     * A copy that is already there is reused and marked as recently used for trimCache.
     */
    fun loadNetfsFile(url: String): File? {
        val dir = getNetfsCacheDir()
        val file = File(dir, url.encodeUtf8().md5().hex())
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis())
            return file
        }
        val bytes = ImageUrlBuilder.fetch(url) ?: return null
        dir.mkdirs()
        val part = File(dir, file.name + ".tmp")
        part.writeBytes(bytes)
        if (!part.renameTo(file)) {
            part.delete()
            return null
        }
        cacheCount++
        trimCache()
        return file
    }

    // Interceptor that replaces netfs:// data with a locally loaded file
    class NetfsFetcher : Fetcher3 {
        override suspend fun intercept(chain: Fetcher3.Chain): ImageLoadResult {
            val request = chain.request
            val data = request.data
            if (data is String && data.startsWith("netfs://")) {
                val dataLocal = withContext(
                    SettingsDefaults.defaultAlignment
                ) {
                    try {
                        loadNetfsFile(data)
                    } catch (_: Throwable) {
                        null
                    }
                }
                // A failed load falls back to the unchanged request instead of failing the image.
                if (dataLocal == null) {
                    return chain.proceed(chain.currentRequest())
                } else {
                    val requestLocal = chain.currentRequest()
                    val builder = ImageRequest.Builder(requestLocal, requestLocal.context)
                    builder.data(dataLocal)
                    return chain.proceed(builder.build())
                }
            } else {
                return chain.proceed(request)
            }
        }
    }
}
