package com.pririvel.pinche.model;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.easemob.util.HanziToPinyin;
import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.entity.InstallInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JsonValue;

/**
 * 手机联系人及安装情况
 */
public final class ContactIndex
  extends PagedModel
{
  public String notice;
  public HashSet installedMobiles;
  public List contacts;
  public List recent;
  public List searchResults;
  static volatile int latestRequest = 0;
  
  public ContactIndex()
  {
    this.installedMobiles = new HashSet();
    this.contacts = new ArrayList();
    this.recent = new ArrayList();
  }
  
  /**
   * Converts Chinese characters to lower-case pinyin and keeps other characters unchanged. Empty
   * or null tokens give "".
   */
  public static String toPinyin(String input)
  {
    ArrayList result = HanziToPinyin.getInstance().get(input);
    StringBuilder str = new StringBuilder();
    if ((null != result) && (result.size() > 0))
    {
      Iterator it = result.iterator();
      while (it.hasNext())
      {
        HanziToPinyin.Token token = (HanziToPinyin.Token)it.next();
        // Pinyin tokens use their pinyin target; all other tokens keep their source text.
        if (HanziToPinyin.Token.PINYIN == token.type) {
          str.append(token.target);
        } else {
          str.append(token.source);
        }
      }
    }
    return str.toString().toLowerCase();
  }
  
  /**
   * Returns a new list and never changes candidates. query must not be null.
   */
  public static ArrayList filterContacts(String query, List candidates)
  {
    ArrayList matches = new ArrayList();
    // Queries that look like phone numbers match the number fields, everything else matches by pinyin
    if ((query.startsWith("0")) || (query.startsWith("1")) || (query.startsWith("+")))
    {
      Iterator it = candidates.iterator();
      while (it.hasNext())
      {
        InstallInfo info = (InstallInfo)it.next();
        // Contacts with a null mobile or name are never matched by number.
        if ((null != info.mobile) && (null != info.name))
        {
          boolean inMobile = info.mobile.contains(query);
          boolean inName = info.name.contains(query);
          if ((inMobile) || (inName)) {
            matches.add(info);
          }
        }
      }
      return matches;
    }
    String pinyin = toPinyin(query);
    Iterator it = candidates.iterator();
    while (it.hasNext())
    {
      boolean found = false;
      InstallInfo info = (InstallInfo)it.next();
      if ((!TextUtils.isEmpty(info.name)) && (!TextUtils.isEmpty(pinyin)))
      {
        // A pinyin shorter than 6 characters may also match the start of sortKey, ignoring
        // case; for example, "zh" matches "Zhang...".
        if (pinyin.length() < 6) {
          found = Pattern.compile("^" + Pattern.quote(pinyin), Pattern.CASE_INSENSITIVE).matcher(info.sortKey).find();
        }
        if (!found) {
          // Otherwise the pinyin may appear anywhere in namePinyin, ignoring case.
          found = Pattern.compile(Pattern.quote(pinyin), Pattern.CASE_INSENSITIVE).matcher(info.namePinyin).find();
        }
      }
      if (found) {
        matches.add(info);
      }
    }
    return matches;
  }
  
  public static void notifyFinished(Handler handler)
  {
    Message message = handler.obtainMessage();
    message.what = 1;
    message.sendToTarget();
  }
  
  /**
   * Each call takes a new request number, so only the newest search notifies the handler.
   */
  public final void search(Handler handler, String query)
  {
    int requestId = latestRequest + 1;
    latestRequest = requestId;
    new Thread(new SearchTask(this, query, requestId, handler)).start();
  }
  
  /**
   * contacts must already be loaded: the returned numbers only mark existing entries as installed.
   */
  @Override
  public final void parse(JsonValue json)
  {
    this.notice = json.getOrCreate("notice").asString();
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext()) {
      this.installedMobiles.add(((JsonValue)iterator.next()).asString());
    }
    for (Iterator it = this.contacts.iterator(); it.hasNext();)
    {
      InstallInfo info = (InstallInfo)it.next();
      // Phones are normalised before lookup, so the stored format has to match the server's list.
      if (this.installedMobiles.contains(ApiCalls.normalizePhone(info.mobile))) {
        info.installed = true;
      }
    }
    // installedMobiles only holds data during this parse and is emptied afterwards.
    this.installedMobiles.clear();
  }
}
