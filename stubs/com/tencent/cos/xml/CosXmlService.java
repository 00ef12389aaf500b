/*
 * Stand-in for Tencent COS (cos-android) CosXmlService, the object operations of CosXmlSimpleService plus the bucket
 * listing: the served cos-android talks to the Tencent cloud only; here a bucket is a folder of the local store (see
 * CosXmlSimpleService), listed in key order.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.bucket.GetBucketRequest;
import com.tencent.cos.xml.model.bucket.GetBucketResult;
import com.tencent.cos.xml.model.tag.ListBucket;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Lists a bucket from the local folder: getBucket walks its files, skips those
 * LocalObjectServer.isPart flags, keeps keys starting with the prefix and sorting after the
 * marker, and returns them in order up to maxKeys.
 */
public class CosXmlService extends CosXmlSimpleService {
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }

    public GetBucketResult getBucket(GetBucketRequest request) throws CosXmlClientException, CosXmlServiceException {
        Path dir = bucketDir(request.getBucket());
        LocalObjectServer.bucketUrl(request.getBucket());
        String prefix = request.getPrefix(), marker = request.getMarker();
        List<String> keys;
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                keys = files.filter(Files::isRegularFile)
                        .filter(p -> !LocalObjectServer.isPart(p))
                        .map(p -> dir.relativize(p).toString().replace('\\', '/'))
                        .filter(k -> k.startsWith(prefix) && k.compareTo(marker) > 0)
                        .sorted()
                        .collect(Collectors.toList());
            } catch (IOException e) {
                throw new CosXmlClientException(IO_ERROR, "listing failed: " + e.getMessage(), e);
            }
        } else {
            keys = List.of();
        }
        ListBucket list = new ListBucket();
        list.name = request.getBucket();
        list.prefix = prefix;
        list.marker = marker;
        list.maxKeys = request.getMaxKeys();
        // With five keys and maxKeys 2, n is 2, so the listing is truncated with the second key as
        // nextMarker.
        int n = (int) Math.min(keys.size(), Math.max(0, request.getMaxKeys()));
        list.isTruncated = n < keys.size();
        list.nextMarker = list.isTruncated && n > 0 ? keys.get(n - 1) : null;
        for (String key : keys.subList(0, n)) {
            Path file = dir.resolve(key);
            ListBucket.Contents c = new ListBucket.Contents();
            c.key = key;
            try {
                c.size = Files.size(file);
                c.lastModified = Instant.ofEpochMilli(Files.getLastModifiedTime(file).toMillis())
                        .truncatedTo(ChronoUnit.MILLIS).toString();
                c.eTag = "\"" + md5(file) + "\"";
            } catch (IOException e) {
                continue; // deleted while listing
            }
            list.contentsList.add(c);
        }
        GetBucketResult result = new GetBucketResult();
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.listBucket = list;
        return result;
    }

    public void getBucketAsync(GetBucketRequest request, CosXmlResultListener listener) {
        async(request, listener, () -> getBucket(request));
    }
}
