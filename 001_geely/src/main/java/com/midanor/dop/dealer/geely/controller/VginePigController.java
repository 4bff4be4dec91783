/*
 * Moves uploaded files through a local cache directory and an injected storage service. Each
 * upload gets a unique name, is written under the user's home in vginepig/stores and is then
 * stored remotely under that same name, which goes back to the client. Downloads look in the cache
 * first and fall back to the storage service, rejecting names that resolve outside the cache
 * directory. getFile builds every cache path, and a fixed Word template from the classpath is
 * served separately.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.IOssService;
import com.google.common.base.Splitter;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/", produces = "application/json; charset=utf-8")
public class VginePigController {
    private static final Logger log = LoggerFactory.getLogger(VginePigController.class);

    @Autowired
    @Qualifier("ossService")
    IOssService storageService;

    @RequestMapping(value = "/upload")
    public ResponseInfo handleFileUpload(@RequestParam("file") MultipartFile file) throws Exception {
        // A part with no content falls through to the exception after this block.
        if(!file.isEmpty()) {
            String filename = generateFileName(file.getOriginalFilename());
            // 把所有不合法命名字符的字符都替换成空字符
            Pattern pattern = Pattern.compile("[\\s\\\\/:\\*\\&\\?\\\"<>\\|]");
            // The character class removes whitespace, backslash, slash, colon, asterisk,
            // ampersand, question mark, double quote, angle brackets and pipe, so a b.pdf loses
            // its space.
            Matcher matcher = pattern.matcher(filename);
            filename = matcher.replaceAll("");
            log.info("filename[]:" + filename);
            File saveFile = getFile(filename);
            // touch ensures the file exists before transferTo writes the upload over it, and the
            // cached copy then goes to the storage service under the cleaned name.
            if(!saveFile.exists()){
                FileUtils.touch(saveFile);
            }
            file.transferTo(saveFile);
            storageService.store(filename, saveFile);

            return new ResponseInfo(filename);
        }
        throw new Exception("文件不存在");
    }

    @RequestMapping(value = "/uploadFiles")
    public ResponseInfo handleFilesUpload(@RequestParam("files") List<MultipartFile> files) throws Exception {
        if(!files.isEmpty()) {
            List<String> filenames = new ArrayList<>();
            // Each file is handled as in the single upload, but checked exceptions must be wrapped
            // in RuntimeException inside the lambda; the first failure ends the loop, and files
            // already handled stay stored.
            files.forEach(file -> {
                String filename = generateFileName(file.getOriginalFilename());
                // 把所有不合法命名字符的字符都替换成空字符
                Pattern pattern = Pattern.compile("[\\s\\\\/:\\*\\&\\?\\\"<>\\|]");
                Matcher matcher = pattern.matcher(filename);
                filename = matcher.replaceAll("");
                File saveFile = getFile(filename);
                // The file is written and stored only when no cached file of that name exists, but
                // its name is added to the result either way.
                if(!saveFile.exists()){
                    try {
                        FileUtils.touch(saveFile);
                        file.transferTo(saveFile);
                        storageService.store(filename, saveFile);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                filenames.add(filename);
            });
            return new ResponseInfo(filenames);
        }
        throw new Exception("文件不存在");
    }

    @RequestMapping(value = "/download")
    public ResponseEntity<byte[]> download(String filename) throws Exception{
       File file = getFile(filename);
       // 拒绝指向缓存目录之外的文件名
       Path storeDir = getFile("").toPath().normalize();
       if(!file.toPath().normalize().startsWith(storeDir)) {
           throw new Exception("文件不存在");
       }
       if(!file.exists()) {
           System.out.println("缓存文件不存在，从OSS获取");
           // On a cache miss the storage service supplies a File, which is checked again below
           // before it is read.
           file = storageService.download(filename);
       }
        if(!file.exists())
            throw new Exception("文件不存在");
        HttpHeaders headers = new HttpHeaders();
        // Reinterpreting the UTF-8 bytes as ISO-8859-1 gives one char per byte, and URL-encoding
        // in ISO-8859-1 then writes each non-ASCII byte as %XX. For example, é is bytes C3 A9,
        // which become the chars Ã and ©, and finally %C3%A9.
        String fileName2 = new String(file.getName().getBytes("UTF-8"),"iso-8859-1");
        String fileName = URLEncoder.encode(fileName2, "iso-8859-1");
        headers.setContentDispositionFormData("attachment", fileName);
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        return new ResponseEntity<>(FileUtils.readFileToByteArray(file), headers, HttpStatus.OK);
    }

    @RequestMapping(value = "/wordDownload")
    public ResponseEntity<byte[]> wordDownload() throws Exception{

        // The whole template is read into memory; its header name is UTF-8 bytes reinterpreted as
        // ISO-8859-1 without URL encoding, and the response status is 201 rather than 200.
        byte[] form = FileCopyUtils.copyToByteArray(new ClassPathResource("com/midanor/dop/word/dlsqs.docx").getInputStream());
        HttpHeaders headers = new HttpHeaders();
        String fileName = new String("Sample Auto 汽车代理商申请书.docx".getBytes("UTF-8"),"iso-8859-1");
        headers.setContentDispositionFormData("attachment", fileName);
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        return new ResponseEntity <>(form, headers, HttpStatus.CREATED);
    }

    /**
     * Resolves a name against the cache directory, removing all spaces from the name first and
     * creating the directory on every call.
     */
    public File getFile(String filename){
        String p = System.getProperties().getProperty("user.home");
        File d = new File(p);
        filename = StringUtils.remove(filename, " ");
        Path path = d.toPath().resolve(Paths.get("vginepig", "stores"));
        path.toFile().mkdirs();
        path = path.resolve(Paths.get(filename));
        return path.toFile();
    }

    private String generateFileName(String name){
        // Splits on dots and drops empty parts, takes the last part as the extension, then joins
        // the rest without separators before -file-, a random UUID, a dot and the extension. For
        // example, plan.v2.pdf becomes planv2-file-<uuid>.pdf, and notes becomes
        // -file-<uuid>.notes.
        List<String> ss = Splitter.on('.').omitEmptyStrings().splitToList(name);
        List<String> exts = new ArrayList<>(ss);
        Collections.copy(exts, ss);
        // A name that is empty or made only of dots leaves no parts, so this removal throws
        // IndexOutOfBoundsException.
        String ext = exts.remove(exts.size() - 1);
        String random = "-file-" + UUID.randomUUID().toString();
        exts.add(random);
        exts.add(".");
        exts.add(ext);
        StringBuffer str = new StringBuffer();
        exts.forEach(e -> str.append(e));
        return str.toString();
    }

}
