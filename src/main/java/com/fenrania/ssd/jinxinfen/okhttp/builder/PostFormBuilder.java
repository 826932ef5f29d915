/*
 * Builds a POST whose params travel only in the body, because OtherRequest gets a null params map
 * and adds nothing to the URL. The body is a URL-encoded form, or a multipart form when files are
 * set, carrying the same params plus one part per file.
 */
package com.fenrania.ssd.jinxinfen.okhttp.builder;

import com.fenrania.ssd.jinxinfen.okhttp.request.OtherRequest;
import com.fenrania.ssd.jinxinfen.okhttp.request.RequestCall;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable
{
    private List<FileInput> files;

    public PostFormBuilder files(List<FileInput> files)
    {
        this.files = files;
        return this;
    }

    @Override
    public RequestCall build()
    {
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet())
        {
            form.add(param.getKey(), param.getValue());
            // Each param goes into both builders, so either body can be chosen after the loop.
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        RequestBody body = form.build();
        // A null or empty file list keeps the plain form, e.g. params {phone=138} give the body
        // text phone=138; otherwise each file is sent as application/octet-stream under its key
        // and filename.
        if (files != null && !files.isEmpty())
        {
            for (FileInput input : files)
            {
                multipart.addFormDataPart(input.key, input.filename,
                        RequestBody.create(MediaType.parse("application/octet-stream"), input.file));
            }
            body = multipart.build();
        }
        return new OtherRequest(body, null, "POST", url, tag, null, headers).build();
    }

    public static class FileInput
    {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file)
        {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
