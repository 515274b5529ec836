/*
 * Shows a work's entries as a list in which each row is either an indented text paragraph or a
 * loaded image. The adapter reads and replaces the owning DesignerWorkCase's dataList directly, so
 * the case and the adapter share one list. getView splits each string entry into a type flag and a
 * content part on every call.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

class DesignerWorkAdapter extends BaseAdapter
{
    final DesignerWorkCase workCase;
    DesignerWorkAdapter( DesignerWorkCase outerInstance )
    {
    	super();
        workCase = outerInstance;
    }

    /**
     * A null argument is ignored and nothing refreshes. Otherwise a shallow copy replaces
     * workCase.dataList, so later changes to the caller's list only show after another setList
     * call.
     */
    public void setList( ArrayList list ) {
        if ( list != null ) {
            workCase.dataList = (ArrayList)list.clone();
            notifyDataSetChanged();
        }
    }

    public int getCount()
    {
        return workCase.dataList == null ? 0 : workCase.dataList.size();
    }

    public Object getItem( int position )
    {
        return null;
    }

    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View contentView, ViewGroup parent ) {
        DesignerViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is passed in; a recycled view already
        // carries its holder as the tag.
        if ( contentView == null ) {
            contentView = View.inflate( workCase, R.layout.designer_work_item, null );
            viewHolder = new DesignerViewHolder( workCase );
            viewHolder.text = (TextView)contentView.findViewById( R.id.textView );
            viewHolder.image = (ImageView)contentView.findViewById( R.id.imageView );
            contentView.setTag( viewHolder );
        } else {
            viewHolder = (DesignerViewHolder)contentView.getTag();
        }
        // Each entry starts with a type flag: "0" is a text paragraph, anything else an image URL
        String type = ( (String)workCase.dataList.get( position ) ).substring( 0, 1 );
        // Content starts after the flag and one separator character, e.g. "0:Hello" gives type "0"
        // and content "Hello"; an entry shorter than two characters throws here.
        String content = ( (String)workCase.dataList.get( position ) ).substring( 2 );
        System.out.println( type );
        if ( Boolean.valueOf( "0".equals( type ) ) ) {
            viewHolder.text.setVisibility( View.VISIBLE );
            viewHolder.image.setVisibility( View.GONE );
            // Two full-width spaces indent the paragraph's first line.
            viewHolder.text.setText( "　　" + content );
        } else {
            viewHolder.text.setVisibility( View.GONE );
            viewHolder.image.setVisibility( View.VISIBLE );
            ( BitmapUtilsHolder.getBitmapUtils( workCase ) ).display( viewHolder.image, content );
        }
        return contentView;
    }
}
