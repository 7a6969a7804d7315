/*
 * Reads the device address book through the ContentResolver and pairs each contact's display name
 * with every phone number stored for it. It first queries the contacts table for ID and name. For
 * each row it runs a second query on the phone table, filtered by that contact's ID. So a contact
 * with three numbers yields three entries, and a contact with no numbers yields none.
 */
package com.valrotra.nc.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.valrotra.nc.model.PhoneBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    private Uri phoneUri;
    private Uri phonePersonUri;
    private static final String NAME = ContactsContract.Contacts.DISPLAY_NAME;
    private static final String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static final String _ID = ContactsContract.Contacts._ID;
    private static final String CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;


    private Context mContext;



    public PhoneUtil(Context mContext) {
        phoneUri = ContactsContract.Contacts.CONTENT_URI;
        phonePersonUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        this.mContext = mContext;

    }

    /**
     * Returns an empty list when the contacts query gives no cursor or no rows. The list is built
     * anew on each call, and its entries follow cursor order, contact by contact.
     */
    public List<PhoneBean> getPhoneContacts() {
        List<PhoneBean> contacts = new ArrayList<>();

        ContentResolver resolver = mContext.getContentResolver();

        Cursor phoneCursor = resolver.query(phoneUri, new String[]{_ID, NAME}, null, null, null);

        //取得电话本中开始一项的光标
        if (phoneCursor != null && phoneCursor.getCount() > 0) {
            if (phoneCursor.moveToFirst()) {
                // The loop ends only through the moveToNext check at the bottom, which runs after
                // the current contact's phone cursor has been closed.
                while (true) {
                    //取得联系人名字
                    Long contactid = phoneCursor.getLong(0);
                    String name = phoneCursor.getString(1);
                    //取得电话号码
                    Cursor phone = resolver.query(phonePersonUri, new String[]{NUMBER}, CONTACT_ID + "=" + contactid, null, null);
                    if (phone != null && phone.getCount() > 0) {
                        if (phone.moveToFirst()) {
                            do {
                                PhoneBean contact = new PhoneBean();
                                String phoneNumber = phone.getString(0);
                                contact.setName(name);
                                contact.setTelPhone(phoneNumber);
                                contacts.add(contact);
                            } while (phone.moveToNext());
                        }
                    }


                    // Closes the per-contact cursor before moving on, so that one cursor is not
                    // left open for each contact.
                    if (phone != null) {
                        phone.close();
                    }

                    if (!phoneCursor.moveToNext()) {
                        break;
                    }
                }

            }

        }
        if (phoneCursor != null) {
            phoneCursor.close();
        }
        return contacts;
    }
}
