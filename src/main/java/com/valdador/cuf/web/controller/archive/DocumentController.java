/*
 * Handles POST requests under cuf/document that change a stored file's description through
 * DocumentHelper and delete files through FileService, each answering with a default JsonMessage.
 */
package com.valdador.cuf.web.controller.archive;

import com.valdador.cuf.archive.DocumentHelper;
import com.valdador.pwfl.archive.FileService;
import com.valdador.pwfl.web.util.JsonMessage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "cuf/document")
public class DocumentController {

	private static final Logger log = LoggerFactory.getLogger(DocumentController.class);

	@Autowired
	private DocumentHelper helper;
	
	@Autowired
	private FileService fs;

	@RequestMapping(value = "description/change", method = RequestMethod.POST)
	public @ResponseBody
	JsonMessage changeDescription(@RequestParam Long fileId, @RequestParam String description) {
		// Logs the id and the new text before the change, so the request is recorded even if the
		// change fails.
		log.debug("Changing file description: fileId=[{}] description=[{}]", fileId, description);
		this.helper.changeDescription(fileId, description);
		return new JsonMessage();
	}
	
	@RequestMapping(value = "delete", method = RequestMethod.POST)
	public @ResponseBody
	JsonMessage deleteDocuments(@RequestParam List<Long> fileIds) {
		log.debug("Deleting documents: fileIds=[{}]", fileIds);
		// Files are deleted one at a time in request order; if a deletion throws, the files before
		// it stay deleted and the rest are not attempted.
		for(Long id : fileIds){
			fs.deleteFile(id);
		}
		return new JsonMessage();
	}

}
